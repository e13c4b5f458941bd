/*
 * Reports the BSSID of the current connection as text; String.valueOf turns a null BSSID into the
 * text "null", and a null manager throws SignalUnavailableException.
 */
package app.device;

import android.net.wifi.WifiManager;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * The access point (BSSID) of the current Wi-Fi connection.
 */
public final class WifiInfoSignal extends BaseSignal {
    public final WifiManager wifiManager;

    public WifiInfoSignal(WifiManager wifiManager) {
        super(SignalType.w);
        this.wifiManager = wifiManager;
    }

    @Override
    public Serializable collectValue() {
        if (wifiManager == null) {
            throw new SignalUnavailableException("mWifiManager == null");
        }
        return String.valueOf(wifiManager.getConnectionInfo().getBSSID());
    }
}
