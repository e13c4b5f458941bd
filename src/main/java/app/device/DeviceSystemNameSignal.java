/*
 * Reports the constant system name "Android".
 */
package app.device;

import java.io.Serializable;

public final class DeviceSystemNameSignal extends BaseSignal {

    public DeviceSystemNameSignal() {
        super(zone.bi.mobile.fingerprint.api.SignalType.DeviceSystemName);
    }

    @Override
    public final Serializable compute() {
        return "Android";
    }
}
