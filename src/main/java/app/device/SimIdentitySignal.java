package app.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.HashSet;
import java.util.List;

import zone.bi.mobile.fingerprint.api.serialize.model.ValueMap;

/**
 * Builds a ValueMap of only the SIM identifiers named in requestedTypes: IMEI, IMSI and SIM
 * serial. Each one is read through readOrDefault, so an exception, null or empty value is stored
 * as "-1" and never aborts the signal. TelephonyManager is taken from the application context when
 * the signal is constructed.
 */
public final class SimIdentitySignal extends BaseSignal {
    public final HashSet requestedTypes;
    public final Context context;
    public final TelephonyManager telephony;

    public SimIdentitySignal(HashSet requestedTypes, Context context) {
        super(zone.bi.mobile.fingerprint.api.SignalType.SimInfo);
        this.telephony = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        this.requestedTypes = requestedTypes;
        this.context = context;
    }

    @Override
    public final ValueMap compute() {

        ValueMap result = new ValueMap();
        // A key is added only when its type is requested. An empty set gives an empty map.
        if (this.requestedTypes.contains(zone.bi.mobile.fingerprint.api.SignalType.IMEI)) {
            result.put("IMEI", readOrDefault(this::readImei));
        }

        if (this.requestedTypes.contains(zone.bi.mobile.fingerprint.api.SignalType.IMSI)) {
            result.put("IMSI", readOrDefault(this::readImsi));
        }

        if (this.requestedTypes.contains(zone.bi.mobile.fingerprint.api.SignalType.SIM)) {
            result.put("SIM", readOrDefault(this::readSimSerial));
        }

        return result;
    }

    /**
     * Any throwable from the reader, such as a SecurityException or a null list, gives "-1". A
     * null or empty result gives "-1" too.
     */
    public static String readOrDefault(ValueSource source) {
        String value = "-1";
        try {
            value = source.read();
        } catch (Throwable ignored) {
        }
        if (value == null || value.isEmpty()) {
            value = "-1";
        }
        return value;
    }

    @SuppressWarnings({"MissingPermission"})
    public final String readImsi() {
        return this.telephony.getSubscriberId();
    }

    @SuppressWarnings({"MissingPermission"})
    public final String readSimSerial() {

        SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
        List<SubscriptionInfo> subInfo = subscriptionManager.getActiveSubscriptionInfoList();

        // Uses the ICCID of the first active subscription, and falls back to the TelephonyManager
        // serial only when the list is empty.
        return !subInfo.isEmpty() ? subInfo.get(0).getIccId() :
            this.telephony.getSimSerialNumber();
    }

    @SuppressWarnings({"MissingPermission"})
    public final String readImei() {
        String deviceId;
        // From API 26 on, getImei is returned directly, with slot 0 on a two-slot phone. A null
        // here skips the ANDROID_ID fallback, so readOrDefault turns it into "-1".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.telephony.getPhoneCount() == 2) {
                return this.telephony.getImei(0);
            }
            return this.telephony.getImei();
        } else {
            // Before API 26, getDeviceId is used, with slot 0 on a two-slot phone.
            if (this.telephony.getPhoneCount() == 2) {
                deviceId = this.telephony.getDeviceId(0);
            } else {
                deviceId = this.telephony.getDeviceId();
            }
        }
        // A null or empty pre-26 identifier is replaced by the Settings.Secure ANDROID_ID.
        if (deviceId == null || deviceId.length() == 0) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }
}
