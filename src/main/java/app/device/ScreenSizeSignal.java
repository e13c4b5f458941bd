/*
 * Reports the screen size from the context's display metrics as one string, width in pixels
 * followed by height.
 */
package app.device;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class ScreenSizeSignal extends BaseSignal {
    public final Context context;
    
    public ScreenSizeSignal(final Context context) {
        super(SignalType.ScreenSize);
        this.context = context;
    }
    
    @Override
    public final Serializable collect() {
        final DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // The string literal forces text concatenation; without it, width and height would be
        // added as integers.
        return displayMetrics.widthPixels + "" + displayMetrics.heightPixels;
    }
}
