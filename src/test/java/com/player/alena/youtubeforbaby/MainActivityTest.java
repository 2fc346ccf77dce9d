/*
 * Tests MainActivity under Robolectric against the DataApiServer started in setUp. Each test
 * launches the activity, lets rows() wait until the spinner is gone, and reads the list by binding
 * every adapter position itself. ICONS, LABELS and FIRST_TITLES are matched by index, so all three
 * must keep the same category order. The expected titles come from the server's data.json.
 */
package com.player.alena.youtubeforbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.player.alena.youtubeforbaby.models.Items;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] ICONS = {R.id.popcorn_iv, R.id.music_iv, R.id.idea_123_iv, R.id.idea_abc_iv, R.id.dream_iv};
    static final int[] LABELS = {R.id.redTV, R.id.yellowTV, R.id.greenTV, R.id.green_abc_TV, R.id.blueTV};
    private static final String[] FIRST_TITLES = {"Popcorn Party Cartoon", "Clap Your Hands Song", "Counting to Ten", "The ABC Song", "Sleepy Moon Lullaby"};

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        DataApi.start();
    }

    private static MainActivity launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Waits for the list request to end, then binds every row of the list through its adapter.
     */
    static List<RecyclerView.ViewHolder> rows(MainActivity activity) throws Exception {
        // A GONE spinner is taken as the end of the request, whether it succeeded or failed; if
        // that takes over about five seconds, the test fails.
        DataApi.await(() -> activity.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        // Assumes the container's first child is the list itself, so the fragment's root view must
        // be a RecyclerView.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0);
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        // Rows are created and bound directly rather than laid out, so off-screen items count too.
        // View type 0 is used for every position, and a missing adapter gives an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            rows.add(row);
        }
        return rows;
    }

    static List<String> titles(MainActivity activity) throws Exception {
        List<String> titles = new ArrayList<>();
        for (RecyclerView.ViewHolder row : rows(activity)) {
            titles.add(((TextView) row.itemView.findViewById(R.id.video_namename)).getText().toString());
        }
        return titles;
    }

    /**
     * Element 1 of the row-major 4x5 array is green's weight in red: it is 0 for the identity
     * matrix and nonzero after setSaturation(0), so 0 means the icon is in colour. An icon with no
     * colour filter throws here.
     */
    private static boolean inColour(ImageView icon) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) icon.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray()[1] == 0;
    }

    /**
     * The icon at selected is in colour with a VISIBLE label, and every other icon is grey with an
     * INVISIBLE, not GONE, label; -1 asserts that none is selected.
     */
    private static void assertSelected(MainActivity activity, int selected) {
        for (int i = 0; i < ICONS.length; i++) {
            assertEquals(i == selected, inColour((ImageView) activity.findViewById(ICONS[i])));
            assertEquals(i == selected ? View.VISIBLE : View.INVISIBLE, activity.findViewById(LABELS[i]).getVisibility());
        }
    }

    @Test
    public void homeListsRedPlaylistAndOnFirstBootOnlyTipsAndOnboards() throws Exception {
        MainActivity activity = launch(new Intent());
        assertEquals(Arrays.asList("Popcorn Party Cartoon", "The Little Red Car", "Puppets at the Zoo"), titles(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.oops).getVisibility());
        assertSelected(activity, 0);
        assertNotNull(activity.searchItem);
        PopupWindow tooltip = shadowOf(app).getLatestPopupWindow();
        assertTrue(tooltip.isShowing());
        assertEquals("Browse categories", ((TextView) tooltip.getContentView()).getText().toString());
        assertEquals(OnBoardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(app.getSharedPreferences("BOOT_PREF", Context.MODE_PRIVATE).getBoolean("firstboot", true));

        // This is a relaunch in the same test. firstboot is now false, so no new popup appears,
        // and because the onboarding intent was already taken above, nothing is queued.
        titles(launch(new Intent()));
        assertSame(tooltip, shadowOf(app).getLatestPopupWindow());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void categoryFromIntentLoadsThatList() throws Exception {
        MainActivity activity = launch(new Intent().putExtra(CategoryActivityFragment.DATA, "blue"));
        assertEquals(Arrays.asList("Sleepy Moon Lullaby", "Stars over the Sea"), titles(activity));
    }

    @Test
    public void eachCategoryIconListsItsPlaylistAndShowsOnlyItsLabel() throws Exception {
        MainActivity activity = launch(new Intent());
        titles(activity);
        // Clicks from the last icon down to the first, so every click changes the category, the
        // final one back to red from its neighbour, instead of reselecting the default first.
        for (int i = ICONS.length - 1; i >= 0; i--) {
            activity.findViewById(ICONS[i]).performClick();
            assertEquals(FIRST_TITLES[i], titles(activity).get(0));
            assertSelected(activity, i);
        }
    }

    @Test
    public void searchListsMatchesGreysEveryCategoryAndBackClosesIt() throws Exception {
        MainActivity activity = launch(new Intent());
        titles(activity);
        activity.searchItem.expandActionView();
        SearchView search = (SearchView) MenuItemCompat.getActionView(activity.searchItem);
        // Submitting with true fires the query listener. The server matches title substrings
        // ignoring case, so 'song' finds two videos.
        search.setQuery("song", true);
        assertEquals(Arrays.asList("Clap Your Hands Song", "The ABC Song"), titles(activity));
        assertSelected(activity, -1);

        search.setQuery("no such video", true);
        assertEquals(0, rows(activity).size());
        assertEquals(View.GONE, activity.findViewById(R.id.oops).getVisibility());

        // A down and up pair through the decor view, as a hardware key press would send; it must
        // collapse the search and keep the activity alive.
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(search.isIconified());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void listComesBackFromTheBackStack() throws Exception {
        MainActivity activity = launch(new Intent());
        titles(activity);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Fragment()).addToBackStack(null).commit();
        // commit only schedules the swap; running it now puts the entry on the back stack, so the
        // pop below has something to undo.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertEquals(Arrays.asList("Popcorn Party Cartoon", "The Little Red Car", "Puppets at the Zoo"), titles(activity));
    }

    @Test
    public void failedRequestHidesSpinnerAndShowsOops() throws Exception {
        MainActivity activity = launch(new Intent());
        titles(activity);
        // Stopping the server makes the next connection get refused. Clearing the field lets
        // DataApi.start in finally bring it back on the same port for later tests.
        DataApi.server.stop();
        DataApi.server = null;
        try {
            activity.findViewById(R.id.music_iv).performClick();
            DataApi.await(() -> activity.findViewById(R.id.oops).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
        } finally {
            DataApi.start();
        }
    }

    /**
     * Takes the next queued started activity, so each call consumes one intent and throws if none
     * is queued.
     */
    private String openedVideoId() {
        return shadowOf(app).getNextStartedActivity().getStringExtra(MainActivity.VIDEO_ID);
    }

    @Test
    public void rowOpensSingleVideoActivityWithItsVideoId() throws Exception {
        MainActivity activity = launch(new Intent().putExtra(CategoryActivityFragment.DATA, "yellow"));
        // Drops the onboarding intent of this first launch so that the next started activity is
        // the one the row opens.
        shadowOf(app).clearNextStartedActivities();
        // Playlist entry ids are playlistId.index on the server, so the video id must come from
        // snippet.resourceId.
        rows(activity).get(1).itemView.performClick();
        assertEquals("mus02", openedVideoId());

        activity = launch(new Intent().putExtra(CategoryActivityFragment.DATA, "lullaby"));
        rows(activity).get(0).itemView.performClick();
        assertEquals("drm01", openedVideoId());

        // A video item, as from a videos answer, whose plain id is the video id itself.
        activity.onListFragmentInteraction(new Gson().fromJson("{id: 'abc02', snippet: {title: 'Letters on the Farm'}}", Items.class));
        assertEquals("abc02", openedVideoId());
    }
}
