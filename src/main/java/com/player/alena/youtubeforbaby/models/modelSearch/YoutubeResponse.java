/*
 * Keeps only the items array, typed as search Items, and is null if the JSON lacks it.
 */
package com.player.alena.youtubeforbaby.models.modelSearch;

import java.util.List;

/**
 * A YouTube Data API search answer; Gson fills it from the JSON.
 */
public class YoutubeResponse {

    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }
}
