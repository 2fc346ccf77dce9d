package com.crashlytics.android;

/**
 * Stand-in for a crash-reporting kit handed to Fabric.with; it reports nothing.
 */
public class Crashlytics {
}
