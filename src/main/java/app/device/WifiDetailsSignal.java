/*
 * Reports frequency and link speed joined by one space, for example "2412 72" for 2412 MHz and 72
 * Mbps; a null manager throws SignalUnavailableException before anything is read.
 */
package app.device;

import android.net.wifi.WifiManager;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * The frequency (MHz) and link speed (Mbps) of the current Wi-Fi connection.
 */
public final class WifiDetailsSignal extends BaseSignal {
    public final WifiManager wifiManager;

    public WifiDetailsSignal(WifiManager wifiManager) {
        super(SignalType.y);
        this.wifiManager = wifiManager;
    }

    @Override
    public Serializable collectValue() {
        if (wifiManager == null) {
            throw new SignalUnavailableException("mWifiManager == null");
        }
        return wifiManager.getConnectionInfo().getFrequency() + " " + wifiManager.getConnectionInfo().getLinkSpeed();
    }
}
