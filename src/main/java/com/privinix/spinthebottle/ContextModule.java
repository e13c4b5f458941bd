/*
 * Supplies application-wide objects built around one Bottle, which serves as the Android Context.
 * Some methods hand back Bottle itself or objects Bottle returns, and the rest construct a fresh
 * helper on every call. Each method is read by a matching factory class, whose get calls it once
 * per request.
 */
package com.privinix.spinthebottle;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationManagerCompat;

import com.privinix.spinthebottle.iab.IabHelper;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.ImageCache;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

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
        return new BottleState();
    }

    public BottlePreferences provideBottlePreferences() {
        return new BottlePreferences();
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
        return new GameData();
    }

    public NotificationManagerCompat provideNotificationManager(Context context) {
        return NotificationManagerCompat.from(context);
    }

    public Lifecycle provideLifecycle() {
        return new Lifecycle();
    }

    public ResourcesCache provideResourcesCache() {
        return new ResourcesCache();
    }

    public AppEventsLogger provideAppEventsLogger() {
        return AppEventsLogger.newLogger(bottle);
    }

    /**
     * With a single thread, scheduled tasks never overlap. Each call builds a separate executor
     * with its own thread.
     */
    public ScheduledExecutorService provideScheduledExecutor() {
        return new ScheduledThreadPoolExecutor(1);
    }

    /**
     * Passes a quarter of the maximum heap; for example, a maxMemory of 268435456 gives 67108864.
     * If maxMemory is Long.MAX_VALUE, the cast to int caps the value at Integer.MAX_VALUE.
     */
    public ImageCache provideImageCache() {
        return new ImageCache((int) (Runtime.getRuntime().maxMemory() * 0.25));
    }
}
