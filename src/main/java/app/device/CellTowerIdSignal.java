/*
 * Reports the cell ID of the first entry from the inherited getCellInfos, as a string, under the
 * CellTowerId signal type.
 */
package app.device;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class CellTowerIdSignal extends CellInfoOwner {
    public CellTowerIdSignal(final Context context, final SignalStore signalStore, final SubscriptionInfoCollector subscriptionInfoCollector, final ErrorTracker errorTracker) {
        super(context, SignalType.CellTowerId, signalStore, subscriptionInfoCollector, errorTracker);
    }
    
    @Override
    public final Serializable collect() throws SignalException {
        final List<InfoItem> cellInfos = this.getCellInfos();
        // With no cell entries, collection fails with SignalUnavailableException instead of
        // returning an empty value.
        if (cellInfos.isEmpty()) {
            throw new SignalUnavailableException("Could not get the cell ID of the network");
        }
        // Only the first entry is used, and the cast expects it to be a CellInfoData.
        return String.valueOf(((CellInfoData)cellInfos.get(0)).cellId);
    }
}
