/*
 * Reads all cell info from a TelephonyManager for SubscriptionHolder. It first asks the platform
 * for a fresh update, then returns the current list at once without waiting for that update.
 */
package app.device;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public final class CellInfoCheck extends SubscriptionHolder {
    public final CellInfoExecutor cellInfoCallback = new CellInfoExecutor();

    public CellInfoCheck(Context context, int id) {
        super(context, id);
    }

    @Override // app.device.SubscriptionHolder
    public final List<CellInfo> getCellInfo(TelephonyManager tm) {
        tm.requestCellInfoUpdate(this.cellInfoCallback, new CellInfoUpdateCallback());
        List<CellInfo> allCellInfo = tm.getAllCellInfo();
        // getAllCellInfo can return null, so callers get an empty list instead.
        if (allCellInfo == null) {
            allCellInfo = new ArrayList<>();
        }
        return allCellInfo;
    }
}
