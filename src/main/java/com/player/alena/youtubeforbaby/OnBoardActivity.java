/*
 * Shows the onboarding pages in a ViewPager whose adapter, OnBoardAdapter, makes one page for each
 * ModelObject value.
 */
package com.player.alena.youtubeforbaby;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

public class OnBoardActivity extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_board);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        OnBoardAdapter adapter = new OnBoardAdapter(this);
        viewPager.setAdapter(adapter);
    }
}
