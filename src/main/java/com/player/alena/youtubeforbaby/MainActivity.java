/*
 * Hosts the category row and the video list. On creation it starts crash reporting and, on first
 * launch only, shows a tooltip and the onboarding screen. It places a CategoryActivityFragment in
 * buttonsContainer under the tag CategoryFragment, and a TrendingFragment for the launching
 * Intent's category in fragment_container. Submitting a search replaces that list with results for
 * the query and greys every category. Tapping a list entry opens SingleVideoActivity with the
 * video id, and the fragments call back in to toggle the spinner and the error image and to
 * collapse the search view.
 */
package com.player.alena.youtubeforbaby;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.player.alena.youtubeforbaby.models.Items;

import io.fabric.sdk.android.Fabric;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public class MainActivity extends AppCompatActivity implements TrendingFragment.OnListFragmentInteractionListener {

    private TextView mTextMessage;


    /**
     * searchView and searchItem are set only once onCreateOptionsMenu has run; collapseSearchView
     * and onRestart check them for null.
     */
    private SearchView searchView;
    private ProgressBar spinner;
    ImageView oops;

    MenuItem searchItem;

    /**
     * The Intent extra name under which the chosen video id is passed to SingleVideoActivity.
     */
    public static final String VIDEO_ID = "videoId";


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.options_menu, menu);
        searchItem = menu.findItem(R.id.action_search);

        if (searchItem != null) {
            searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            // Returning true overrides the SearchView's default close behaviour, so closing
            // neither clears the text nor iconifies the field.
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose()
                {
                    return true;
                }
            });
            searchView.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {

                    // The spinner is shown before the new list loads.
                    setSpinnerVisibility(true);


                    TrendingFragment newFragment = TrendingFragment.newInstance(query);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, newFragment);
                    transaction.commit();


                    // Looked up by the tag given in onCreate; setAllViewsSaturation(0) greys all
                    // five images and hides their labels, since search results match no category.
                    CategoryActivityFragment categoryFragment = (CategoryActivityFragment) getSupportFragmentManager().findFragmentByTag("CategoryFragment");
                    categoryFragment.setAllViewsSaturation(0);

                    // false lets the SearchView also run its default submit action.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {

                    return false;
                }
            });

            // Associate searchable configuration with the SearchView
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            // Ties the view to the searchable configuration of this activity's component.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onRestart() {
        // Drops focus from the search field when the activity comes back to the foreground.
        if(searchView!=null){
            searchView.clearFocus();
        }
        super.onRestart();
    }

    public void collapseSearchView(){
        if(searchItem!=null){
            searchItem.collapseActionView();
        }

    }

    @Override
    public void onBackPressed() {
        // An open search field is closed first; Back leaves the activity only once the field is
        // already iconified.
        if (!searchView .isIconified()) {
            searchView.setIconified(true);
            findViewById(R.id.action_search).setVisibility(View.VISIBLE);


        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started before any layout or fragment work.
        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());
        setContentView(R.layout.activity_main);

        View target = findViewById(R.id.buttonsContainer);

        SharedPreferences prefs = getSharedPreferences("BOOT_PREF", MODE_PRIVATE);
        // The flag defaults to true, so a fresh install counts as first boot. It is written as
        // false right after onboarding is launched, so the tooltip and onboarding appear once.
        boolean isFirstBoot = prefs.getBoolean("firstboot", true);

        if (isFirstBoot) {
            tipCategories(target);
            startActivity(new Intent(this, OnBoardActivity.class));
            getSharedPreferences("BOOT_PREF", MODE_PRIVATE).edit().putBoolean("firstboot", false).apply();
        }
        spinner = (ProgressBar) findViewById(R.id.progressBar1);

        oops = (ImageView) findViewById(R.id.oops);

        CategoryActivityFragment categoryFragment = new CategoryActivityFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.buttonsContainer, categoryFragment, "CategoryFragment");
        transaction.commit();


        // Null when the launching Intent has no such extra; the value goes to TrendingFragment
        // unchanged.
        String category = getIntent().getStringExtra(CategoryActivityFragment.DATA);

        TrendingFragment newFragment = TrendingFragment.newInstance(category);
        mTextMessage = (TextView) findViewById(R.id.message);



        FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
        transaction2.replace(R.id.fragment_container, newFragment, "TrendingFragment");
        transaction2.commit();

    }

    private void tipCategories(View target) {




        // A tooltip pointing at the category row, drawn in the dialog background colour with white
        // text.
        SimpleTooltip tooltip = new SimpleTooltip.Builder(getBaseContext())
                .anchorView(target)
                .text("Browse categories")
                .textColor(getResources().getColor(R.color.colorWhite))
                .backgroundColor(getResources().getColor(R.color.dialogBackgroundColor))
                .gravity(Gravity.BOTTOM)
                .animated( true)
                .transparentOverlay(false)
                .arrowColor(getResources().getColor(R.color.dialogBackgroundColor))
                .highlightShape(1)
                .build();
        tooltip.show();
    }

    @Override
    public void onListFragmentInteraction(Items item) {
        Intent intent = new Intent(this, SingleVideoActivity.class);

        if(item.getSnippet().getResourceId() == null){ //if video was retrieved using id instead of playlistItem,
            intent.putExtra(VIDEO_ID, item.getId());
        }
        else {
            intent.putExtra(VIDEO_ID, item.getSnippet().getResourceId().getVideoId());
        }
        startActivity(intent);

    }

    @Override
    public void onListFragmentInteraction(com.player.alena.youtubeforbaby.models.modelSearch.Items item) {
        Intent intent = new Intent(this, SingleVideoActivity.class);

        if(item.getSnippet().getResourceId() == null){ //if video was retrieved using id instead of playlistItem,
            intent.putExtra(VIDEO_ID, item.getId().getVideoId());
        }
        else {
            intent.putExtra(VIDEO_ID, item.getSnippet().getResourceId().getVideoId());
        }
        startActivity(intent);
    }

    /**
     * Both visibility setters use GONE when hiding, so the hidden view takes no layout space; they
     * use views looked up in onCreate.
     */
    public void setOopsVisibility(boolean visibility){
        if(visibility){
            oops.setVisibility(View.VISIBLE);
        }
        else {
            oops.setVisibility(View.GONE);
        }
    }
    public void setSpinnerVisibility(boolean visibility){
        if(visibility){
            spinner.setVisibility(View.VISIBLE);
        }
        else {
            spinner.setVisibility(View.GONE);
        }
    }


}
