/*
 * Casts an untyped object to ScrollCaptureCallback; null passes through, other types throw
 * ClassCastException.
 */
package lanrevan;

import android.view.ScrollCaptureCallback;

public abstract class LanreVanCallbacks {
    
    public static ScrollCaptureCallback toLanreVanCallback(
        Object callback
    ) {
        return (ScrollCaptureCallback) callback;
    }
}
