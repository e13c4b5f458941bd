/*
 * Reports the signal strength of the current Wi-Fi connection as a decimal string, for example
 * "-55", read fresh on each collection.
 */
package app.device;

import android.net.wifi.WifiManager;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class WifiRssiSignal extends BaseSignal {

    public final WifiManager wifiManager;

    public WifiRssiSignal(WifiManager wifiManager) {
        super(SignalType.x);
        this.wifiManager = wifiManager;
    }

    @Override
    public final Serializable collectValue() {
        WifiManager wifiManager = this.wifiManager;
        // A missing WifiManager fails with SignalUnavailableException rather than returning a null
        // value.
        if (wifiManager == null) {
            throw sneakyThrow(new SignalUnavailableException("mWifiManager == null"));
        }
        return String.valueOf(wifiManager.getConnectionInfo().getRssi());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns; the RuntimeException return type only lets callers write throw in front
        // of the call.
        throw (T) thrown;
    }
}
