package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the player view of another app's player service: it is its own player, shows the
 * cued video id as text, keeps the player style set on it, and takes touches as the real one does.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider, YouTubePlayer {

    public String videoId;
    public PlayerStyle playerStyle = PlayerStyle.DEFAULT;

    public YouTubePlayerView(Context context) {
        super(context);
        setClickable(true);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.WHITE);
    }

    @Override
    public void initialize(String developerKey, OnInitializedListener listener) {
        // Succeeds at once and ignores the key; the library connects to the YouTube service
        // asynchronously.
        listener.onInitializationSuccess(this, this, false);
    }

    @Override
    public void cueVideo(String videoId) {
        this.videoId = videoId;
        setText(videoId);
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        playerStyle = style;
    }
}
