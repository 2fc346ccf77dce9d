/*
 * Only the items array is kept; Gson skips other keys such as kind, and getItems returns null when
 * the JSON has no items key.
 */
package com.player.alena.youtubeforbaby.models;

import java.util.List;

/**
 * A YouTube Data API list answer (videos, playlistItems, channels); Gson fills it from the JSON.
 */
public class YoutubeResponse {

    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }
}
