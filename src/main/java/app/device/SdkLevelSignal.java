/*
 * Reports the running platform's API level as a decimal string, for example "33", read from the
 * build constants.
 */
package app.device;

import android.os.Build;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class SdkLevelSignal extends BaseSignal {

    public SdkLevelSignal() {
        super(SignalType.SupportedAPILevel);
    }

    @Override
    public final Serializable collectValue() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }
}
