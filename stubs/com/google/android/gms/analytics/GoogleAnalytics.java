/*
 * Stand-in for Google Analytics v4 (play-services-analytics-impl, which no registry here serves): not the
 * real library. It hands out trackers that send nothing.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker for the configuration resource (an xml resource id); the stand-in reads no settings from it. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
