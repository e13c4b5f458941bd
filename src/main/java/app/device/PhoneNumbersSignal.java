/*
 * Returns the phone numbers of the active SIM subscriptions in a ValueMap, keyed "1", "2" and so
 * on. It needs Android P or later and READ_PHONE_STATE. Fewer than two active subscriptions give
 * an empty map.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.io.Serializable;
import java.util.List;

import zone.bi.mobile.fingerprint.api.serialize.model.ValueMap;

public final class PhoneNumbersSignal extends BaseSignal {

    public final Context context;

    public PhoneNumbersSignal(Context context) {
        super(zone.bi.mobile.fingerprint.api.SignalType.PhoneNumbers);
        this.context = context;
    }

    @SuppressWarnings({"MissingPermission"})
    @Override
    public final Serializable compute() {
        try {
            // Below API 28 an empty map is returned, without any permission check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return new ValueMap();
            }

            int count = 0;
            ValueMap numbers = new ValueMap();
            SubscriptionManager manager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // If there is no subscription service, the empty map is returned.
            if (manager != null) {
                if (!PermissionUtils.hasPermission(this.context, "android.permission.READ_PHONE_STATE")) {
                    // The permission check runs only once the service exists.
                    throw new PermissionDeniedException(Permission.READ_PHONE_STATE);
                }
                List<SubscriptionInfo> infoList = manager.getActiveSubscriptionInfoList();
                // A single SIM, or a null list, leaves the map empty.
                if (infoList != null && infoList.size() >= 2) {
                    for (SubscriptionInfo info : infoList) {
                        count++;
                        // Keys follow list order from 1. getNumber may be empty for a SIM with no
                        // stored number.
                        numbers.put(String.valueOf(count), info.getNumber());
                    }
                }
            }

            return numbers;
        } catch (Throwable thrown) {
            // Rethrows PermissionDeniedException and any other throwable unchanged.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
