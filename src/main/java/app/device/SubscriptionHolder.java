/*
 * Lists the registered cells seen through the telephony service, limited to one subscription when
 * the id is not -1. getInfoItems gets the list from getCellInfo, skips unregistered cells and
 * turns each remaining cell into a CellInfoData: its identity number, a radio name and a support
 * level. LTE, GSM, WCDMA and TD-SCDMA cells get Full; any other kind is recorded as -1, "UNKNOWN"
 * and None. A missing telephony service gives an empty list.
 */
package app.device;

import android.content.Context;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the cells one SIM subscription sees.
 */
public class SubscriptionHolder {
    public final Context context;
    public final int subscriptionId;
    public ServiceStateReader serviceStateReader;

    public SubscriptionHolder(Context context, int subscriptionId) {
        this.context = context;
        this.subscriptionId = subscriptionId;
    }

    /**
     * Returns an empty list instead of null, so the loop in getInfoItems needs no check.
     */
    @SuppressWarnings({"MissingPermission"})
    public List<CellInfo> getCellInfo(TelephonyManager telephony) {
        List<CellInfo> cells = telephony.getAllCellInfo();
        return cells != null ? cells : new ArrayList<>();
    }

    /** One item per registered cell, with its id and radio type. */
    public ArrayList getInfoItems() {
        ArrayList<InfoItem> items = new ArrayList<>();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return items;
        }
        // An id of -1 keeps the default manager; any other id gives a manager scoped to that
        // subscription.
        if (subscriptionId != -1) {
            telephony = telephony.createForSubscriptionId(subscriptionId);
        }
        for (CellInfo cell : getCellInfo(telephony)) {
            // Cells the device is not registered on add nothing, so a phone that hears five cells
            // but is registered on one LTE cell yields one item.
            if (!cell.isRegistered()) {
                continue;
            }
            if (cell instanceof CellInfoLte) {
                CellIdentityLte id = ((CellInfoLte) cell).getCellIdentity();
                items.add(new CellInfoData(id.getCi(), "LTE", SupportLevel.Full));
            } else if (cell instanceof CellInfoGsm) {
                CellIdentityGsm id = ((CellInfoGsm) cell).getCellIdentity();
                items.add(new CellInfoData(id.getCid(), "GSM", SupportLevel.Full));
            } else if (cell instanceof CellInfoWcdma) {
                CellIdentityWcdma id = ((CellInfoWcdma) cell).getCellIdentity();
                items.add(new CellInfoData(id.getCid(), "WCDMA", SupportLevel.Full));
            } else if (cell instanceof CellInfoTdscdma) {
                CellIdentityTdscdma id = ((CellInfoTdscdma) cell).getCellIdentity();
                items.add(new CellInfoData(TdscdmaCellIdAccessor.getCellId(id), "TDSCDMA", SupportLevel.Full));
            } else {
                // Other cell kinds still add one item each, so the list length equals the number
                // of registered cells: with one GSM and one other registered cell, the list holds
                // two items.
                items.add(new CellInfoData(-1, "UNKNOWN", SupportLevel.None));
            }
        }
        return items;
    }
}
