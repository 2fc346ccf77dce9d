package com.player.alena.youtubeforbaby.Retrofit;

import com.player.alena.youtubeforbaby.models.Items;

import java.util.List;

/**
 * Playlist loads pass isPlaylist as true and searches pass false; type echoes the caller's type.
 */
public interface RetrofitListener {

    void onVideo(Items items);
    void onList(List<Items> items, boolean isPlaylist, String type);
    void onListSearch(List<com.player.alena.youtubeforbaby.models.modelSearch.Items> items, boolean isPlaylist);
    void onChannelLogo(String url);
}
