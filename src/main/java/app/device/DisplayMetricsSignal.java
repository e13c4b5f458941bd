/*
 * Reports selected display density values from the context's resources as a map. Each of the three
 * entries is added only when its type is in the enabled set given at construction, so an empty set
 * yields an empty map.
 */
package app.device;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.Serializable;
import java.util.HashSet;

import zone.bi.mobile.fingerprint.api.SignalType;
import zone.bi.mobile.fingerprint.api.serialize.model.SignalMap;

public final class DisplayMetricsSignal extends BaseSignal {

    public final HashSet enabledKeys;
    public final Context context;

    public DisplayMetricsSignal(HashSet hashSet, Context context) {
        super(SignalType.E);
        this.enabledKeys = hashSet;
        this.context = context;
    }

    @Override
    public final Serializable collectValue() {
        SignalMap signalMap = new SignalMap();
        // Density is a float scale factor, while DensityDpi is an integer dots-per-inch value.
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        if (this.enabledKeys.contains(SignalType.F)) {
            signalMap.put("Density", displayMetrics.density);
        }
        if (this.enabledKeys.contains(SignalType.G)) {
            signalMap.put("DensityDpi", displayMetrics.densityDpi);
        }
        if (this.enabledKeys.contains(SignalType.ScaledDensity)) {
            signalMap.put("ScaledDensity", displayMetrics.scaledDensity);
        }
        return signalMap;
    }
}
