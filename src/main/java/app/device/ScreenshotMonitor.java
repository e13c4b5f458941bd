/*
 * Reports a shared static AtomicInteger as the ScreenshotCounter signal, after startMonitoring has
 * installed screen-capture detection. All state is static, so every instance reads the same
 * counter and flags. startMonitoring must succeed first: it checks the permission for the running
 * version, resets the counter and wires up detection. On API 34 and above it registers application
 * lifecycle callbacks for per-activity screen-capture callbacks; below that, file observers watch
 * the Pictures and DCIM screenshot folders. The start, register and unregister methods all lock on
 * the class object.
 */
package app.device;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;

import java.io.File;
import java.io.Serializable;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class ScreenshotMonitor extends BaseSignal {
    /**
     * Atomic, so collect can read it and startMonitoring can reset it without sharing a lock.
     */
    public static final AtomicInteger screenshotCount = new AtomicInteger(0);
    /**
     * Activities that currently hold captureCallback, so unregistering acts only on those actually
     * registered.
     */
    public static final HashSet<Activity> activities = new HashSet();
    public static final LifecycleCallback lifecycleCallbacks = new LifecycleCallback();
    public static ScreenCaptureListener captureCallback;
    public static FileObserver picturesObserver;
    public static FileObserver dcimObserver;
    /**
     * Set only after the permission check and setup succeed, and nothing here sets it back to
     * false.
     */
    public static boolean started;

    public ScreenshotMonitor() {
        super(SignalType.ScreenshotCounter);
    }

    // API 34+ reports captures through per-activity callbacks; older versions watch the screenshot folders.
    public static synchronized void startMonitoring(Context ctx) throws PermissionDeniedException {
        // A repeat call returns at once, so the counter is reset only on the first successful
        // start.
        if (started) {
            return;
        }
        // Permission is checked before any state changes; a throw leaves started false and the
        // counter untouched, so collect keeps failing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (!PermissionUtils.hasPermission(ctx, "android.permission.DETECT_SCREEN_CAPTURE")) {
                throw new PermissionDeniedException(Permission.DETECT_SCREEN_CAPTURE);
            }
        } else if (!PermissionUtils.hasPermission(ctx, "android.permission.READ_EXTERNAL_STORAGE")) {
            throw new PermissionDeniedException(Permission.READ_EXTERNAL_STORAGE);
        }
        screenshotCount.set(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerLifecycle(ctx);
        } else if (picturesObserver == null || dcimObserver == null) {
            // From API 29 the folder name comes from Environment.DIRECTORY_SCREENSHOTS, added in
            // that release; earlier releases build the same paths with a literal folder name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File legacyPicturesDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + Environment.DIRECTORY_SCREENSHOTS + File.separator);
                File legacyDcimDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + Environment.DIRECTORY_SCREENSHOTS + File.separator);
                picturesObserver = new DirectoryEventCounter(legacyPicturesDir.getPath());
                dcimObserver = new DirectoryEventCounter(legacyDcimDir.getPath());
            } else {
                String legacyPicturesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Screenshots" + File.separator;
                String legacyDcimPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Screenshots" + File.separator;
                picturesObserver = new DirectoryEventCounter(legacyPicturesPath);
                dcimObserver = new DirectoryEventCounter(legacyDcimPath);
            }
            // Watching begins only once both observers exist.
            picturesObserver.startWatching();
            dcimObserver.startWatching();
        }
        started = true;
    }

    @Override
    public final Serializable collect() {
        try {
            // Without a successful start the signal fails instead of reporting zero.
            if (!started) {
                throw new NotStartedException("not started and/or permission denied");
            }
            return screenshotCount.intValue();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void registerCallback(Activity activity) {
        synchronized (ScreenshotMonitor.class) {
            // A single listener instance, created on first use, is shared by every registered
            // activity.
            if (captureCallback == null) {
                captureCallback = new ScreenCaptureListener();
            }
            // Each activity receives the callback on its own main executor;
            // registerScreenCaptureCallback requires API 34.
            activity.registerScreenCaptureCallback(activity.getMainExecutor(), captureCallback);
            activities.add(activity);
        }
    }

    public static void unregisterCallback(Activity activity) {
        synchronized (ScreenshotMonitor.class) {
            // remove returns false for an activity not in the set, so a callback that was never
            // added is never unregistered.
            if (activities.remove(activity)) {
                activity.unregisterScreenCaptureCallback(captureCallback);
            }
        }
    }

    /**
     * The application context's Application receives the callbacks, so they cover the app's
     * activities whichever Context was passed.
     */
    public static synchronized void registerLifecycle(Context ctx) {
        ((Application) ctx.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
