/*
 * Tests SingleVideoActivity against DataApiServer and the YouTubePlayerView in use here; setUp
 * opens video num02 and waits until the activity exposes its player. Baby mode is judged by five
 * signals at once: the getter, the hidden button, the guideline at 100% instead of 75%, the
 * chromeless style and lock-task mode, so all must switch together. Taps are raw touch events on
 * the player fragment's view, which is clickable and receives them.
 */
package com.player.alena.youtubeforbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer.PlayerStyle;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SingleVideoActivityTest {

    private ActivityController<SingleVideoActivity> controller;
    private SingleVideoActivity activity;

    @Before
    public void setUp() throws Exception {
        DataApi.start();
        // The controller is kept so that a test can drive the lifecycle later.
        controller = Robolectric.buildActivity(SingleVideoActivity.class, new Intent().putExtra(MainActivity.VIDEO_ID, "num02")).setup();
        activity = controller.get();
        DataApi.await(() -> activity.getPlayerY() != null);
    }

    private YouTubePlayerView player() {
        return (YouTubePlayerView) activity.getPlayerY();
    }

    private void assertBabyMode(boolean on) {
        assertEquals(on, activity.getBabyMode());
        assertEquals(on ? View.GONE : View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
        assertEquals(on ? 1f : 0.75f, ((ConstraintLayout.LayoutParams) activity.findViewById(R.id.guideline2).getLayoutParams()).guidePercent, 0);
        assertEquals(on ? PlayerStyle.CHROMELESS : PlayerStyle.DEFAULT, player().playerStyle);
        assertEquals(on, activity.isAppInLockTaskMode());
    }

    /**
     * Taps the player eleven times, as press and release events on the player fragment's view,
     * waiting the given time before the last release.
     */
    private void tapPlayer(long pauseBeforeLast) throws InterruptedException {
        View view = activity.getFragmentManager().findFragmentById(R.id.youtube_fragment).getView();
        for (int i = 0; i < 11; i++) {
            // Both events of a tap carry the same timestamp, even after the sleep, so the pause
            // shows only in real elapsed time; eleven fast taps then last about pauseBeforeLast.
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            if (i == 10) Thread.sleep(pauseBeforeLast);
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        }
    }

    @Test
    public void cuesTheFetchedVideo() {
        assertEquals("num02", player().videoId);
        assertEquals("num02", player().getText().toString());
    }

    @Test
    public void videoThatIsGoneIsToldInsteadOfCued() throws Exception {
        // The server answers an id it lacks with an empty items list. gone01 is expected to be
        // absent, so a toast replaces cueing.
        SingleVideoActivity gone = Robolectric.buildActivity(SingleVideoActivity.class, new Intent().putExtra(MainActivity.VIDEO_ID, "gone01")).setup().get();
        DataApi.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This video could not be loaded", ShadowToast.getTextOfLatestToast());
        assertNull(gone.getPlayerY());
    }

    @Test
    public void startUpFailureShowsDialogWhenRecoverableElseToast() {
        // SERVICE_MISSING reports itself as user-recoverable, so the activity shows the result's
        // error dialog. INTERNAL_ERROR does not, and the toast names it.
        activity.onInitializationFailure(player(), YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.onInitializationFailure(player(), YouTubeInitializationResult.INTERNAL_ERROR);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("INTERNAL_ERROR"));
    }

    @Test
    public void babyModeStartsFromTheButtonDialogAndIgnoresBack() {
        activity.findViewById(R.id.fab).performClick();
        // Runs posted main-thread work so the dialog exists before its button is read, and again
        // so the button's effect lands before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertBabyMode(true);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void elevenFastTapsEndBabyMode() throws Exception {
        activity.onStartBabyMode();
        // No pause ends baby mode, while 2600 ms before the last release in slowTapsKeepBabyMode
        // does not, so the time limit lies between the two.
        tapPlayer(0);
        assertEquals("Baby Mode is disabled", ShadowToast.getTextOfLatestToast());
        assertBabyMode(false);
    }

    @Test
    public void slowTapsKeepBabyMode() throws Exception {
        activity.onStartBabyMode();
        tapPlayer(2600);
        assertEquals("You need to click faster to disable baby mode", ShadowToast.getTextOfLatestToast());
        assertBabyMode(true);
    }

    @Test
    public void comingBackToTheStoppedScreenEndsBabyMode() {
        activity.onStartBabyMode();
        // Pause, stop and restart without destroy bring back the same activity object, which must
        // then leave baby mode.
        controller.pause().stop().restart();
        assertBabyMode(false);
    }
}
