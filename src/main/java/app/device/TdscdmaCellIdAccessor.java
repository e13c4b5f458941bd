/*
 * Reads the CID of a TD-SCDMA cell identity through a static helper.
 */
package app.device;

import android.telephony.CellIdentityTdscdma;

public abstract class TdscdmaCellIdAccessor {
    public static int getCellId(CellIdentityTdscdma info) {
        return info.getCid();
    }
}
