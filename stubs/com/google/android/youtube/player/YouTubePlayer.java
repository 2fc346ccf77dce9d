package com.google.android.youtube.player;

import java.util.List;

/**
 * Stand-in for the player API of another app's player service, which can't run here: the members
 * this app calls or overrides. YouTubePlayerView is the one working player; the rest do nothing.
 */
public interface YouTubePlayer {

    enum PlayerStyle { DEFAULT, MINIMAL, CHROMELESS }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }

    /**
     * These listeners declare no callbacks, unlike the library's, which have ones such as
     * onFullscreen, so nothing is ever reported to them.
     */
    interface OnFullscreenListener { }

    interface PlayerStateChangeListener { }

    interface PlaybackEventListener { }

    interface PlaylistEventListener { }

    default void setPlayerStyle(PlayerStyle style) { }
    default void loadVideo(String videoId) { }
    default void loadVideo(String videoId, int timeMillis) { }
    default void loadVideos(List<String> videoIds) { }
    default void loadVideos(List<String> videoIds, int startIndex, int timeMillis) { }
    default void cueVideo(String videoId) { }
    default void cueVideo(String videoId, int timeMillis) { }
    default void cueVideos(List<String> videoIds) { }
    default void cueVideos(List<String> videoIds, int startIndex, int timeMillis) { }
    default void loadPlaylist(String playlistId) { }
    default void loadPlaylist(String playlistId, int startIndex, int timeMillis) { }
    default void cuePlaylist(String playlistId) { }
    default void cuePlaylist(String playlistId, int startIndex, int timeMillis) { }
    default void play() { }
    default void pause() { }
    /**
     * These return a fixed false or 0 whatever was loaded, while the library's report the live
     * player state.
     */
    default boolean isPlaying() { return false; }
    default boolean hasPrevious() { return false; }
    default boolean hasNext() { return false; }
    default void previous() { }
    default void next() { }
    default void setShowFullscreenButton(boolean show) { }
    default int getDurationMillis() { return 0; }
    default int getCurrentTimeMillis() { return 0; }
    default void seekToMillis(int millis) { }
    default void seekRelativeMillis(int millis) { }
    default void setFullscreen(boolean fullscreen) { }
    default void setOnFullscreenListener(OnFullscreenListener listener) { }
    default void setFullscreenControlFlags(int flags) { }
    default int getFullscreenControlFlags() { return 0; }
    default void addFullscreenControlFlag(int flag) { }
    default void setPlayerStateChangeListener(PlayerStateChangeListener listener) { }
    default void setPlaybackEventListener(PlaybackEventListener listener) { }
    default void setPlaylistEventListener(PlaylistEventListener listener) { }
    default void setManageAudioFocus(boolean manage) { }
    default void release() { }
}
