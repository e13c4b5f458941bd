/*
 * Casts an untyped object to Activity.ScreenCaptureCallback; null stays null, and other types
 * throw ClassCastException.
 */
package screencapture;

import android.app.Activity;

public abstract class ScreenCaptureCallbacks {
    
    public static Activity.ScreenCaptureCallback toActivityScreenCaptureCallback(
        Object callback
    ) {
        return (Activity.ScreenCaptureCallback) callback;
    }
}
