/*
 * Builds a ScrollCaptureTarget from a containing view, its local visible rectangle, its position
 * in the window and a capture callback, passing all four arguments directly to the platform
 * constructor.
 */
package lanrevan;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public abstract class LanreVanTargetFactory {
    
    public static ScrollCaptureTarget createLanreVanTarget(
        View containingView,
        Rect localVisibleRect,
        Point positionInWindow,
        ScrollCaptureCallback callback
    ) {
        return new ScrollCaptureTarget(containingView, localVisibleRect, positionInWindow, callback);
    }
}
