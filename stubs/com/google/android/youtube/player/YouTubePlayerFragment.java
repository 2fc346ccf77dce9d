package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the player fragment of another app's player service: its view is a
 * YouTubePlayerView, which initialize hands to the listener as the player.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private YouTubePlayerView playerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerView = new YouTubePlayerView(getActivity());
        return playerView;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Needs onCreateView first; the library's fragment waits for its view instead.
        playerView.initialize(developerKey, listener);
    }
}
