/*
 * Reports the SSID of the current connection as the platform gives it, in quotes when it is UTF-8;
 * a null SSID becomes the text "null", and a null manager throws SignalUnavailableException.
 */
package app.device;

import android.net.wifi.WifiManager;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * The network name (SSID) of the current Wi-Fi connection.
 */
public final class WifiSsidSignal extends BaseSignal {
    public final WifiManager wifiManager;

    public WifiSsidSignal(WifiManager wifiManager) {
        super(SignalType.SSID);
        this.wifiManager = wifiManager;
    }

    @Override
    public Serializable collectValue() {
        if (wifiManager == null) {
            throw new SignalUnavailableException("mWifiManager == null");
        }
        return String.valueOf(wifiManager.getConnectionInfo().getSSID());
    }
}
