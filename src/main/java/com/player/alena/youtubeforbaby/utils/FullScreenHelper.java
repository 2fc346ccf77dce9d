/*
 * Toggles an activity between immersive full screen and its normal layout. enterFullScreen hides
 * the system bars through the window's decor view and sets each view given to the constructor to
 * GONE. exitFullScreen restores the bars and makes those same views VISIBLE again.
 */
package com.player.alena.youtubeforbaby.utils;

import android.app.Activity;
import android.view.View;

public class FullScreenHelper {
    private Activity context;

    private View[] views;

    public FullScreenHelper(Activity context, View... views) {
        this.context = context;
        this.views = views;
    }


    public void enterFullScreen() {
        hideSystemUI(context.getWindow().getDecorView());
        for (View v : views) {
            // GONE rather than INVISIBLE, so the hidden views give up their layout space to the
            // remaining content.
            v.setVisibility(View.GONE);
            v.invalidate();
        }
    }

    public void exitFullScreen() {
        showSystemUI(context.getWindow().getDecorView());
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
            v.invalidate();
        }
    }

    // Shows the system bars again, keeping only the stable layout flag.
    private void showSystemUI(View view) {

        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }


    // Hides the system bars
    private void hideSystemUI(View view) {

        // IMMERSIVE_STICKY lets a swipe show the bars briefly without clearing these flags, and
        // the LAYOUT flags lay content out as if the bars were absent, so it does not jump when
        // they appear.
        view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
        );
    }
}
