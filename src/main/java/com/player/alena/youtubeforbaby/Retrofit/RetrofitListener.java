package com.player.alena.youtubeforbaby.Retrofit;

import com.player.alena.youtubeforbaby.models.Items;

import java.util.List;

/**
 * Playlist loads pass axis as true and searches pass false; id echoes the caller's type.
 */
public interface RetrofitListener {

    void onVideo(Items items);
    void onList(List<Items> items, boolean axis, String id);
    void onListSearch(List<com.player.alena.youtubeforbaby.models.modelSearch.Items> items, boolean axis);
    void onChannelLogo(String url);
}
