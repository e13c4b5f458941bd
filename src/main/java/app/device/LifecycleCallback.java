/*
 * Application callbacks that tie ScreenshotMonitor registration to the time each activity is
 * started.
 */
package app.device;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registers each started activity for screen capture reports (API 34+) and unregisters it when it
 * stops.
 */
public final class LifecycleCallback implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityStarted(Activity activity) {
        // Paired with the unregister in onActivityStopped, so an activity stays registered only
        // between start and stop and registers again on each restart.
        ScreenshotMonitor.registerCallback(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ScreenshotMonitor.unregisterCallback(activity);
    }

    /**
     * The other callbacks are required by the interface and do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
