/*
 * Reports whether the active network uses VPN transport.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.io.Serializable;

public final class VpnConnectionSignal extends BaseSignal {
    public final Context context;

    public VpnConnectionSignal(Context context) {
        super(zone.bi.mobile.fingerprint.api.SignalType.VpnConnection);
        this.context = context;
    }

    @Override
    public final Serializable compute() {
        boolean vpnConnected = false;

        ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Without a ConnectivityManager the result stays false.
        if (connectivityManager != null) {
            // Active network
            Network network = connectivityManager.getActiveNetwork();
            // When there is no active network or no capabilities, caps is null and the result is
            // false.
            NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(network);

            vpnConnected =
                caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        }

        return vpnConnected;
    }
}
