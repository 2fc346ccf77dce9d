/*
 * start() keeps at most one DataApiServer running and publishes its URL in the api.base.url system
 * property. await then drains the main looper until a condition holds.
 */
package com.player.alena.youtubeforbaby;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import dataapi.DataApiServer;

/**
 * Starts the stand-in data API once and points the app at it, installs PicassoProvider as Android
 * would from the manifest, and waits for answers that Retrofit posts to the main looper.
 */
final class DataApi {

    static DataApiServer server;
    /**
     * Zero until the first start, which lets the server pick a free port; after that it is the
     * port in use, and it is kept after a stop.
     */
    private static int port;

    /**
     * Starts the server on the port of the last one, so that a stopped one comes back where the
     * app looks for it.
     */
    static void start() throws IOException {
        if (server == null) {
            server = new DataApiServer(port);
            port = URI.create(server.url()).getPort();
            System.setProperty("api.base.url", server.url());
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds in all, idling the main looper after each
        // sleep so that posted callbacks run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
