/*
 * Declares the YouTube Data API GET endpoints that YoutubeRestClient calls through Retrofit. Each
 * method maps to a path relative to the client's base URL and sends its arguments as the query
 * parameters named in @Query. Every one also takes the API key as the key parameter and returns a
 * Call that the client enqueues.
 */
package com.player.alena.youtubeforbaby.Retrofit;

import com.player.alena.youtubeforbaby.models.YoutubeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YoutubeAPI {

    /**
     * Result caps are strings because they go straight into the maxResults query parameter.
     */
    String MAX_RESULT = "25";
    String MAX_RESULT_PLAYLIST = "50";

    @GET("videos")
    Call<YoutubeResponse> loadVideoList(@Query("part") String part, @Query("chart") String chart, @Query("regionCode") String regionCode, @Query("maxResults") String maxResults, @Query("key") String key);

    @GET("videos")
    Call<YoutubeResponse> loadVideo(@Query("part") String part, @Query("id") String videoId , @Query("key") String key);

    // playlist loader calling method
    @GET("playlistItems")
    Call<YoutubeResponse> loadPlaylist(@Query("part") String part, @Query("maxResults") String maxResults, @Query("playlistId") String playlistId, @Query("key") String key);

    /**
     * Search is the only endpoint parsed into the modelSearch response type rather than the shared
     * YoutubeResponse.
     */
    @GET("search")
    Call<com.player.alena.youtubeforbaby.models.modelSearch.YoutubeResponse> searchByKeyword(@Query("type") String typeSearch, @Query("q") String keyword, @Query("maxResults") String maxResults, @Query("part") String part, @Query("key") String key);

    @GET("channels")
    Call<YoutubeResponse> loadChannelLogo(@Query("part") String part,@Query("id") String channelId ,@Query("key") String key);


}
