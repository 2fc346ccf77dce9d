/*
 * The real Fabric.with initializes each kit and returns the Fabric instance; this one returns
 * nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for a crash-reporting service: it accepts the kits and sends nothing.
 */
public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
