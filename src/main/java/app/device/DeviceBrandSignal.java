/*
 * Reports a capitalized device brand taken from the Build manufacturer or model string.
 */
package app.device;

import android.os.Build;

import java.io.Serializable;
import java.util.Locale;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class DeviceBrandSignal extends BaseSignal {
    public DeviceBrandSignal() {
        super(SignalType.AgentBrand);
    }
    
    @Override
    public final Serializable collect() {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        // If the model already begins with the manufacturer, ignoring case, the model is used; for
        // example, manufacturer "abc" with model "ABC 5" yields the capitalized model.
        if (model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            return StringUtil.capitalize(model);
        }
        return StringUtil.capitalize(manufacturer);
    }
}
