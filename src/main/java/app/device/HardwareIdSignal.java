/*
 * Returns the telephony device identifier as this signal's value, and declares READ_PHONE_STATE as
 * its required permission. A missing TelephonyManager or a null identifier becomes a
 * SignalException, which is rethrown unchanged.
 */
package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.Serializable;
import java.util.HashSet;

public final class HardwareIdSignal extends BaseSignal implements ContextAware, IntProvider {

    public final Context context;
    public final TelephonyManager telephonyManager;

    public HardwareIdSignal(Context context, TelephonyManager telephonyManager) {
        super(zone.bi.mobile.fingerprint.api.SignalType.HardwareID);
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final HashSet getRequiredPermissions() {
        // A one-element set holding READ_PHONE_STATE.
        return SetUtils.newHashSetOf(new Permission[]{Permission.READ_PHONE_STATE});
    }

    @Override
    public final Serializable compute() {
        try {
            TelephonyManager telephonyManager = this.telephonyManager;
            if (telephonyManager == null) {
                throw new SignalException("tel == null");
            }

            // getDeviceId is called with no slot argument.
            String deviceId = telephonyManager.getDeviceId();

            if (deviceId == null) {
                throw new SignalException("deviceId == null");
            }

            return deviceId;
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int intValue() {
        // Returns the fixed value 28 through IntProvider.
        return 28;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
