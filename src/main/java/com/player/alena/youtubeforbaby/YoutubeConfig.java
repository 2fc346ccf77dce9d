/*
 * Holds the API key passed in when the YouTube player is initialized.
 */
package com.player.alena.youtubeforbaby;

public class YoutubeConfig {
    private static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    public static String getApiKey() { return API_KEY; }
}
