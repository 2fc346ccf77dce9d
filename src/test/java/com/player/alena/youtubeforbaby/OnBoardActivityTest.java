/*
 * Checks that OnBoardActivity's pager has three pages and that the first child of page i is a
 * TextView holding onboarding string i+1. instantiateItem is called directly, so no layout or
 * scrolling is needed.
 */
package com.player.alena.youtubeforbaby;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardActivityTest {

    @Test
    public void pagerShowsOnePagePerModelObject() {
        OnBoardActivity activity = Robolectric.setupActivity(OnBoardActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        int[] texts = {R.string.onboarding1, R.string.onboarding2, R.string.onboarding3};
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < texts.length; i++) {
            // The returned object is cast to ViewGroup, so the adapter must return the page's view
            // itself.
            ViewGroup page = (ViewGroup) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(activity.getString(texts[i]), ((TextView) page.getChildAt(0)).getText().toString());
        }
    }
}
