package com.crashlytics.android.ndk;

/**
 * Stand-in for a native crash-reporting kit handed to Fabric.with; it reports nothing.
 */
public class CrashlyticsNdk {
}
