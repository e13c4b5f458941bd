/*
 * Supplies application-wide objects built around one Bottle, which serves as the Android Context.
 * Most methods hand back Bottle itself or the objects Bottle built, and the rest construct a fresh
 * helper on every call. Each method is read by a matching factory class, whose get calls it once
 * per request.
 */
package com.privinix.spinthebottle;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import androidx.core.app.NotificationManagerCompat;

import com.privinix.spinthebottle.iab.IabHelper;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.ImageCache;

import java.util.concurrent.ScheduledExecutorService;

public class ContextModule {

    /**
     * This field is the only state, and every Context-based method reads it, so it must be
     * non-null before any provider runs.
     */
    private Bottle bottle;

    public ContextModule(Bottle bottle) {
        this.bottle = bottle;
    }

    /**
     * Returns the application context rather than bottle itself, so anything holding this Context
     * is tied to the application's lifetime.
     */
    public Context provideContext() {
        return bottle.getApplicationContext();
    }

    public Bottle provideBottle() {
        return bottle;
    }

    public Resources provideResources() {
        return bottle.getResources();
    }

    public ConnectivityManager provideConnectivityManager() {
        return (ConnectivityManager) bottle.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public BottleState provideBottleState() {
        return bottle.bottleState;
    }

    public BottlePreferences provideBottlePreferences() {
        return bottle.preferences;
    }

    /**
     * The handler is bound to the main looper, so work posted through it runs on the main thread
     * whatever thread posts it.
     */
    public Handler provideHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public IabHelper provideIabHelper() {
        return new IabHelper();
    }

    public Tracker provideTracker() {
        return GoogleAnalytics.getInstance(bottle).newTracker(R.xml.app_tracker);
    }

    public GameData provideBottleData() {
        return bottle.gameData;
    }

    public NotificationManagerCompat provideNotificationManager(Context context) {
        return NotificationManagerCompat.from(context);
    }

    public Lifecycle provideLifecycle() {
        return bottle.lifecycle;
    }

    public ResourcesCache provideResourcesCache() {
        return new ResourcesCache(bottle);
    }

    public AppEventsLogger provideAppEventsLogger() {
        return AppEventsLogger.newLogger(bottle);
    }

    /**
     * The app's single-thread executor, so scheduled tasks never overlap.
     */
    public ScheduledExecutorService provideScheduledExecutor() {
        return bottle.executorService;
    }

    public ImageCache provideImageCache() {
        return bottle.imageCache;
    }
}
