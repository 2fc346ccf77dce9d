/*
 * Reuses the video model's ResourceId and Snippet, so a search hit's video id is read as
 * getId().getVideoId() and its title as getSnippet().getTitle().
 */
package com.player.alena.youtubeforbaby.models.modelSearch;

import com.player.alena.youtubeforbaby.models.Items.ResourceId;
import com.player.alena.youtubeforbaby.models.Items.Snippet;

/**
 * One search result: unlike a video, its id is an object that holds the video id.
 */
public class Items {

    private ResourceId id;
    private Snippet snippet;

    public ResourceId getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }
}
