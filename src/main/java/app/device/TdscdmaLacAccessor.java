/*
 * Reads the location area code of a TD-SCDMA cell identity statically.
 */
package app.device;

import android.telephony.CellIdentityTdscdma;

public abstract class TdscdmaLacAccessor {
    public static int getLac(CellIdentityTdscdma info) {
        return info.getLac();
    }
}
