/*
 * Tests the REST layer against DataApiServer. The singleton YoutubeRestClient reports through a
 * RetrofitListener, here one that only records banner URLs. The chart test instead builds its own
 * Retrofit on the server URL and runs a call synchronously with execute().
 */
package com.player.alena.youtubeforbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.player.alena.youtubeforbaby.Retrofit.RetrofitListener;
import com.player.alena.youtubeforbaby.Retrofit.YoutubeAPI;
import com.player.alena.youtubeforbaby.Retrofit.YoutubeRestClient;
import com.player.alena.youtubeforbaby.models.Items;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class YoutubeRestClientTest {

    @Before
    public void setUp() throws Exception {
        DataApi.start();
    }

    @Test
    public void channelLogoReportsTheBannerUrlOrNullForAnUnknownChannel() throws Exception {
        List<String> banners = new ArrayList<>();
        RetrofitListener listener = new RetrofitListener() {
            @Override
            public void onVideo(Items items) {
            }

            @Override
            public void onList(List<Items> items, boolean isPlaylist, String type) {
            }

            @Override
            public void onListSearch(List<com.player.alena.youtubeforbaby.models.modelSearch.Items> items, boolean isPlaylist) {
            }

            @Override
            public void onChannelLogo(String url) {
                banners.add(url);
            }
        };
        // The answer is delivered on the main looper, so await drains it until one URL is
        // recorded.
        YoutubeRestClient.getInstance().getChannelLogo(listener, "UCbabyvideos");
        DataApi.await(() -> banners.size() == 1);
        // The server builds the banner from its own base URL, image.png?channel= and the id, so
        // this must match exactly.
        assertEquals(DataApi.server.url() + "image.png?channel=UCbabyvideos", banners.get(0));

        // An unknown channel gives an empty items list. The client must still call onChannelLogo,
        // with null, or the second await times out.
        YoutubeRestClient.getInstance().getChannelLogo(listener, "UCnobody");
        DataApi.await(() -> banners.size() == 2);
        assertNull(banners.get(1));
    }

    @Test
    public void popularChartListsTheMostViewedVideos() throws Exception {
        YoutubeAPI api = new Retrofit.Builder().baseUrl(DataApi.server.url())
                .addConverterFactory(GsonConverterFactory.create()).build().create(YoutubeAPI.class);
        List<String> titles = new ArrayList<>();
        // For a chart request the server sorts every video by viewCount, highest first, and keeps
        // maxResults of them, here three; the key is not checked.
        for (Items video : api.loadVideoList("snippet", "mostPopular", "US", "3", "key").execute().body().getItems()) {
            titles.add(video.getSnippet().getTitle());
        }
        assertEquals(Arrays.asList("The ABC Song", "Clap Your Hands Song", "Sleepy Moon Lullaby"), titles);
    }
}
