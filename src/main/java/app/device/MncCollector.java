/*
 * Reports the mobile network code as a string, the MNC signal. A missing telephony service or an
 * absent SIM makes the signal unavailable. Otherwise the code comes from the network operator
 * string, with the resource configuration as a fallback.
 */
package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.Serializable;

public final class MncCollector extends BaseSignal {
    public final Context context;
    public final TelephonyManager telephonyManager;

    public MncCollector(Context context, TelephonyManager telephonyManager) {
        super(zone.bi.mobile.fingerprint.api.SignalType.MNC);
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Serializable getValue() {
        try {
            TelephonyManager telephonyManager = this.telephonyManager;
            // A missing telephony service and an absent SIM are reported as unavailable, not as a
            // value.
            if (telephonyManager == null) {
                throw new SignalUnavailableException("mTelephonyManager == null");
            }
            if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                throw new SignalUnavailableException("Sim card is not inserted");
            }
            String networkOperator = telephonyManager.getNetworkOperator();
            // An all-zero operator string maps straight to "00", skipping the numeric parse.
            if (networkOperator.equals("00000")) {
                return "00";
            }
            try {
                // Digits after the first three are parsed as an integer, so leading zeros are
                // dropped. For example, "25001" gives "01", then 1, then "1". Strings of three
                // characters or fewer fall back to the configuration's mnc.
                return String.valueOf(
                        !networkOperator.isEmpty() && networkOperator.length() > 3
                                ? Integer.parseInt(networkOperator.substring(3))
                                : context.getResources().getConfiguration().mnc);
            }
            catch (Exception e) {
                // A non-numeric suffix makes the signal unavailable, keeping the parse error's
                // message.
                throw new SignalUnavailableException(e.getMessage());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
