/*
 * Plays one video chosen by id and offers a locked "baby mode". onCreate requests the video using
 * the "videoId" intent extra. The reply comes back to onVideo, which starts the embedded player
 * fragment, and onInitializationSuccess cues the video and keeps the player. The floating button
 * opens BabyModeDialogFragment with this activity as its Baby. onStartBabyMode hides the button,
 * widens the player area, removes player controls, pins the task and blocks Back, and
 * onStopBabyMode reverses each of these. Every YouTubePlayer method implemented here is empty or
 * returns false or 0; real playback goes through playerY.
 */
package com.player.alena.youtubeforbaby;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.player.alena.youtubeforbaby.Retrofit.RetrofitListener;
import com.player.alena.youtubeforbaby.Retrofit.YoutubeRestClient;
import com.player.alena.youtubeforbaby.models.Items;

import java.util.List;

public class SingleVideoActivity
        extends AppCompatActivity
        implements YouTubePlayer.OnInitializedListener, Baby, YouTubePlayer, RetrofitListener {

    /**
     * Passed to the error dialog so onActivityResult can tell that the player should be
     * initialized again.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    /**
     * Set only in onInitializationSuccess; null before that, so the style changes check for it.
     */
    YouTubePlayer playerY;
    Baby babyMode = this;
    private int i = 0;
    /**
     * True between onStartBabyMode and onStopBabyMode; onBackPressed and onRestart read it.
     */
    boolean babyModeOn = false;
    FloatingActionButton fab;
    SingleVideoActivity singleVideoActivity;
    Items items;
    Guideline guideline;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Sent before the layout is set; the result comes back through onVideo, which needs the
        // player fragment from this layout.
        YoutubeRestClient.getInstance().getVideoRequest(getIntent().getStringExtra("videoId"), this);
        setContentView(R.layout.single_video_activity);
        guideline=(Guideline) findViewById(R.id.guideline2);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        singleVideoActivity = this;
        this.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BabyModeDialogFragment babyModeDialogFragment = new BabyModeDialogFragment();
                // Passes this activity to the dialog as its Baby.
                babyModeDialogFragment.setBaby(singleVideoActivity);
                babyModeDialogFragment.show(getFragmentManager(), "dialog");
            }
        });

    }

    public boolean getBabyMode(){
        return babyModeOn;
    }

    public void setupYoutubePlayer(){
        // The player is initialized only when the fragment is found in the layout.
        DraggableYouTubePlayerFragment youtubeFragment = (DraggableYouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtube_fragment);
        if (youtubeFragment != null) {
            youtubeFragment.initialize(YoutubeConfig.getApiKey(),
                    this);
        }
    }

    public boolean isAppInLockTaskMode() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // API 23 and up compare the lock-task state with NONE, API 21–22 use isInLockTaskMode, and
        // older versions always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return am.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return am.isInLockTaskMode();
        } else {
            return false;
        }
    }

    public YouTubePlayer getPlayerY(){
        return this.playerY;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        if (!wasRestored) {
            // Cues without playing, and only on a fresh start; items is set here because
            // setupYoutubePlayer is reached only after onVideo got a non-null item.
            player.cueVideo(items.getId());
        }
        this.playerY = player;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retries initialization after the recovery dialog closes, whatever resultCode it
            // returns.
            getYouTubePlayerProvider().initialize(YoutubeConfig.getApiKey(), this);
        }
    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        // Takes the view of the first attached fragment and casts it to YouTubePlayerView.
        return (YouTubePlayerView) getFragmentManager().getFragments().get(0).getView();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            // The library's dialog reports back through onActivityResult with
            // RECOVERY_DIALOG_REQUEST.
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = String.format(
                    "There was an error initializing the YouTubePlayer (%1$s)", errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStartBabyMode(){
        this.fab.setVisibility(View.GONE);
        // Moves the guideline to 100 % of the layout; onStopBabyMode puts it back at 75 %.
        guideline.setGuidelinePercent(1f);
        if(playerY != null) playerY.setPlayerStyle(PlayerStyle.CHROMELESS);
        babyModeOn = true;
        // Pins the activity, so the user cannot switch away while baby mode is on.
        singleVideoActivity.startLockTask();
    }

    @Override
    public void onStopBabyMode(){
        this.fab.setVisibility(View.VISIBLE);
        guideline.setGuidelinePercent(0.75f);
        if(playerY != null) playerY.setPlayerStyle(PlayerStyle.DEFAULT);
        babyModeOn = false;
        // stopLockTask is called only when the task is actually pinned.
        if (isAppInLockTaskMode()) {
            stopLockTask();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while baby mode is on.
        if(!babyModeOn) super.onBackPressed();
    }

    @Override
    public void onVideo(Items items) {
        // Stored before the null check, so a failed load also clears any earlier item.
        this.items=items;
        if (items == null) {
            Toast.makeText(this, "This video could not be loaded", Toast.LENGTH_LONG).show();
            return;
        }
        setupYoutubePlayer();
    }

    @Override
    public void onChannelLogo(String url) {
    }

    @Override
    public void onList(List<Items> items, boolean isPlaylist,String type) {
    }

    @Override
    public void onListSearch(List<com.player.alena.youtubeforbaby.models.modelSearch.Items> items, boolean isPlaylist) {
    }

    @Override
    protected void onRestart() {

        // Coming back to a stopped activity always leaves baby mode and unpins the task.
        if(babyModeOn) onStopBabyMode();
        super.onRestart();
    }

    /**
     * From here on, each YouTubePlayer method is an empty body or returns false or 0.
     */
    @Override
    public void setPlayerStyle(PlayerStyle playerStyle) {

    }

    @Override
    public void loadVideo(String s) {

    }

    @Override
    public void loadVideo(String s, int i) {

    }

    @Override
    public void loadVideos(List<String> list) {

    }

    @Override
    public void loadVideos(List<String> list, int i, int i1) {

    }

    @Override
    public void cueVideo(String s) {

    }

    @Override
    public void cueVideo(String s, int i) {

    }

    @Override
    public void cueVideos(List<String> list) {

    }

    @Override
    public void cueVideos(List<String> list, int i, int i1) {

    }

    @Override
    public void play() {

    }

    @Override
    public void pause() {

    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public void previous() {

    }

    @Override
    public void next() {

    }

    @Override
    public void setShowFullscreenButton(boolean b) {

    }

    @Override
    public int getDurationMillis() {
        return 0;
    }

    @Override
    public int getCurrentTimeMillis() {
        return 0;
    }

    @Override
    public void seekToMillis(int i) {

    }

    @Override
    public void seekRelativeMillis(int i) {

    }

    @Override
    public void setFullscreen(boolean b) {

    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener onFullscreenListener) {

    }

    @Override
    public void setFullscreenControlFlags(int i) {

    }

    @Override
    public int getFullscreenControlFlags() {
        return 0;
    }

    @Override
    public void addFullscreenControlFlag(int i) {

    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener playerStateChangeListener) {

    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener playbackEventListener) {

    }

    @Override
    public void loadPlaylist(String playlist) {

    }

    @Override
    public void loadPlaylist(String playlist, int i, int i1) {

    }

    @Override
    public void cuePlaylist(String playlist) {

    }

    @Override
    public void cuePlaylist(String playlist, int i, int i1) {

    }

    @Override
    public void setPlaylistEventListener(PlaylistEventListener playlistEventListener) {

    }

    @Override
    public void setManageAudioFocus(boolean b) {

    }

    @Override
    public void release() {

    }
}
