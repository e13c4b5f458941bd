/*
 * Reports the Android API level of the running system, Build.VERSION.SDK_INT, as a decimal string,
 * for example "33".
 */
package app.device;

import android.os.Build;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class SystemVersionSignal extends BaseSignal {
    public SystemVersionSignal() {
        super(SignalType.DeviceSystemVersion);
    }
    
    @Override
    public final Serializable collect() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
