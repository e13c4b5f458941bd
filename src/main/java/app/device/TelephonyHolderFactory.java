/*
 * Chooses the SubscriptionHolder type by API level: CellInfoCheck on Android 10 (Q) and later, and
 * the base SubscriptionHolder on earlier versions. Each call returns a new holder.
 */
package app.device;

import android.content.Context;
import android.os.Build;

public abstract class TelephonyHolderFactory {
    public static SubscriptionHolder create(Context context, int subscriptionId) {
        SubscriptionHolder holder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            holder = new CellInfoCheck(context, subscriptionId);
        } else {
            holder = new SubscriptionHolder(context, subscriptionId);
        }
        return holder;
    }
}
