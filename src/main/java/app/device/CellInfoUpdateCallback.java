package app.device;

import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Receives a requested cell info update; the next read takes the fresh cells from the system.
 */
public final class CellInfoUpdateCallback extends TelephonyManager.CellInfoCallback {
    @Override
    public void onCellInfo(List<CellInfo> cellInfo) {
    }
}
