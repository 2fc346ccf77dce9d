/*
 * Checks FullScreenHelper on a bare Activity. Entering full screen sets both given views GONE and
 * sets the fullscreen and hide-navigation flags on the decor view. Leaving restores both views and
 * leaves exactly LAYOUT_STABLE.
 */
package com.player.alena.youtubeforbaby.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenHelperTest {

    @Test
    public void hidesAndShowsTheViewsAndSystemBars() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View first = new View(activity);
        View second = new View(activity);
        FullScreenHelper helper = new FullScreenHelper(activity, first, second);
        View decor = activity.getWindow().getDecorView();

        helper.enterFullScreen();
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());
        // Only those two bits are masked and compared, so other flags set on entry don't matter;
        // on exit, the whole value must equal LAYOUT_STABLE alone.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                decor.getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));

        helper.exitFullScreen();
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decor.getSystemUiVisibility());
    }
}
