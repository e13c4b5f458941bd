/*
 * Counts each screen capture reported for an activity in ScreenshotMonitor's shared counter.
 */
package app.device;

import android.app.Activity;

public final class ScreenCaptureListener implements Activity.ScreenCaptureCallback {
    public final void onScreenCaptured() {
        ScreenshotMonitor.screenshotCount.getAndIncrement();
    }
}
