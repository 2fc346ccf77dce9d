/*
 * Wraps the YouTube player view in a FrameLayout that watches finger-up events on their way to the
 * player. While the host SingleVideoActivity reports baby mode, a fast enough burst of taps shows
 * a toast and ends baby mode through onStopBabyMode, which forwards to the activity's own babyMode
 * listener. babyMode points at this fragment itself.
 */
package com.player.alena.youtubeforbaby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubePlayerFragment;

import java.util.Calendar;

public class DraggableYouTubePlayerFragment  extends YouTubePlayerFragment  implements Baby{

    Baby babyMode;



    public int getClicksCount() {
        return clicksCount;
    }

    public void setClicksCount(int clicksCount) {
        this.clicksCount = clicksCount;
    }

    /**
     * The number of taps counted before the timing check; the check fires on the following tap, so
     * a value of 10 means 11 taps.
     */
    int clicksCount = 10;

    public DraggableYouTubePlayerFragment() {
        babyMode = this;
    }

    long startTime;
    long endTime;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        setRetainInstance(true);
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout touch = new FrameLayout(getActivity()){
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // Counts ACTION_UP only; returning false hands the events on, so the player still
                // gets its touches.
                if(ev.getAction() == MotionEvent.ACTION_UP ){

                    if(tapCount == 0){
                        startTime = Calendar.getInstance().getTimeInMillis();
                    }

                    // With 10: tap 1 records startTime and sets the counter to 1, taps 2 to 10
                    // raise it to 10, and tap 11 resets it and measures the time from tap 1 to tap
                    // 11.
                    if (tapCount == clicksCount) {
                        tapCount = 0;
                        endTime = Calendar.getInstance().getTimeInMillis();
                        long elapsedTime = endTime - startTime;
                        if(((SingleVideoActivity)getActivity()).getBabyMode()) {
                            // A burst that is too slow still resets the counter, so counting
                            // starts over.
                            if (elapsedTime < 2500) {
                                Toast.makeText(getContext(), "Baby Mode is disabled", Toast.LENGTH_SHORT).show();
                                babyMode.onStopBabyMode();

                                // Intercepts the final tap so it does not reach the player.
                                return true;
                            } else {
                                Toast.makeText(getContext(), "You need to click faster to disable baby mode", Toast.LENGTH_SHORT).show();

                            }
                        }
                        return false;
                    } else {
                        tapCount++;
                    }
                }
                return false;
            }

        };


        touch.addView(view);
        return touch;
    }

    //used to keep track of taps
    private int tapCount = 0;




    @Override
    public void onStartBabyMode() {
        //does nothing
    }

    @Override
    public void onStopBabyMode() {
        ((SingleVideoActivity)getActivity()). babyMode.onStopBabyMode();
    }
}
