/*
 * Wraps the YouTube API in a process-wide singleton that builds one Retrofit client and turns each
 * request into an asynchronous call whose outcome goes to a RetrofitListener. Callers get the
 * client through getInstance, then call one request method per load. Each method enqueues its call
 * and returns at once, and the matching listener method fires later from Retrofit's callback.
 * Responses are unwrapped to items or a URL before they reach the listener. The video, playlist
 * and search requests report a refused call or a network failure as null.
 */
package com.player.alena.youtubeforbaby.Retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.player.alena.youtubeforbaby.YoutubeConfig;
import com.player.alena.youtubeforbaby.models.Items;
import com.player.alena.youtubeforbaby.models.YoutubeResponse;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class YoutubeRestClient {

    /**
     * Retrofit rejects a base URL without a trailing slash. The endpoint paths in YoutubeAPI are
     * resolved relative to this one. The api.base.url system property points the app at another
     * server.
     */
    static final String BASE_URL = System.getProperty("api.base.url", "https://www.googleapis.com/youtube/v3/");
    private static YoutubeRestClient instance;
    private YoutubeAPI youtubeAPI;
    private int pageIndex = 0;
    private int pageOffset = 0;
    RetrofitListener retrofitListener;

    private YoutubeRestClient() {

        // Lenient parsing accepts slightly malformed JSON, such as unquoted names, instead of
        // failing the whole response.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // At NONE nothing is logged. Any higher level prints the request URL, and that URL carries
        // the API key as a query parameter.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        httpClientBuilder.addInterceptor(httpLoggingInterceptor);


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClientBuilder.build())
                .build();

        // The interface implementation is generated once, so every request shares this OkHttp
        // client and its connections.
        youtubeAPI = retrofit.create(YoutubeAPI.class);
    }

    /**
     * Built lazily on the first call; synchronized so that two threads arriving first cannot each
     * construct a client.
     */
    public static synchronized YoutubeRestClient getInstance() {
        if (null == instance) {
            instance = new YoutubeRestClient();
        }


        return instance;
    }

    // get single video
    public void getVideoRequest(String videoId, RetrofitListener callback) {
        // One call asks for snippet, contentDetails and statistics together. Only the first item
        // is passed on, since the request names a single id.
        youtubeAPI.loadVideo("snippet,contentDetails,statistics", videoId, YoutubeConfig.getApiKey()).enqueue(new Callback<YoutubeResponse>() {
            @Override
            public void onResponse(Call<YoutubeResponse> call, Response<YoutubeResponse> response) {
                // A video that is gone, a refused request or a failure reaches the listener as null.
                if (response.isSuccessful() && !response.body().getItems().isEmpty()) {
                    List<Items> itemsResult = response.body().getItems();
                    callback.onVideo(itemsResult.get(0));

                    System.out.println(response.errorBody());
                } else {
                    callback.onVideo(null);
                }
            }

            @Override
            public void onFailure(Call<YoutubeResponse> call, Throwable t) {
                callback.onVideo(null);
                t.printStackTrace();
            }
        });
    }

    // get playlist
    public void getPlaylist(RetrofitListener callback, String id, String type) {
        // Uses the playlist cap of 50 and sends no page token, so only the first page of at most
        // 50 entries is loaded.
        youtubeAPI.loadPlaylist("snippet,contentDetails", YoutubeAPI.MAX_RESULT_PLAYLIST, id, YoutubeConfig.getApiKey()).enqueue(new Callback<YoutubeResponse>() {
            @Override
            public void onResponse(Call<YoutubeResponse> call, Response<YoutubeResponse> response) {
                if (response.isSuccessful()) {

                    // The item list is handed on as parsed, without filtering, so the listener has
                    // to tell a real list apart from the null that marks a failure.
                    List<Items> itemsResult = response.body().getItems();
                    callback.onList(itemsResult, true, type);

                } else {
                    callback.onList(null, true, type);
                }
            }

            @Override
            public void onFailure(Call<YoutubeResponse> call, Throwable t) {
                // On a network failure, as on a non-2xx response, the listener still hears back,
                // with a null list.
                callback.onList(null, true, type);
                t.printStackTrace();
            }
        });
    }

    public void getSearchList(RetrofitListener callback, String keyword) {
        // The type "video" keeps channels and playlists out of the results; the search reuses the
        // playlist cap of 50 and asks only for snippet.
        youtubeAPI.searchByKeyword("video", keyword, YoutubeAPI.MAX_RESULT_PLAYLIST, "snippet", YoutubeConfig.getApiKey()).enqueue(new Callback<com.player.alena.youtubeforbaby.models.modelSearch.YoutubeResponse>() {
            @Override
            public void onResponse(Call<com.player.alena.youtubeforbaby.models.modelSearch.YoutubeResponse> call, Response<com.player.alena.youtubeforbaby.models.modelSearch.YoutubeResponse> response) {
                if (response.isSuccessful()) {

                    List<com.player.alena.youtubeforbaby.models.modelSearch.Items> itemsResult = response.body().getItems();
                    callback.onListSearch(itemsResult, false);

                } else {
                    callback.onListSearch(null, false);
                }
            }

            @Override
            public void onFailure(Call<com.player.alena.youtubeforbaby.models.modelSearch.YoutubeResponse> call, Throwable t) {
                callback.onListSearch(null, false);
                t.printStackTrace();
            }
        });
    }


    // get logo channel
    public void getChannelLogo(RetrofitListener callback, String channelId) {
        // Only brandingSettings is requested. The URL reported is the mobile banner image from
        // those settings, or null for an unknown channel or one without a banner.
        youtubeAPI.loadChannelLogo("brandingSettings", channelId , YoutubeConfig.getApiKey()).enqueue(new Callback<YoutubeResponse>() {
            @Override
            public void onResponse(Call<YoutubeResponse> call, Response<YoutubeResponse> response) {
                if (response.isSuccessful()) {

                    // An empty item list means no channel matched the id, which is treated the
                    // same as a missing banner.
                    Items responseBody = response.body().getItems().isEmpty() ? null : response.body().getItems().get(0);
                    String url = null;
                    // brandingSettings and its image object may each be absent from the JSON, so
                    // both are checked before the URL is read.
                    if (responseBody != null && responseBody.getBrandingSettings() != null && responseBody.getBrandingSettings().getImage() != null) {
                        url = responseBody.getBrandingSettings().getImage().getBannerMobileImageUrl();
                    }
                    callback.onChannelLogo(url);

                    System.out.println(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<YoutubeResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
