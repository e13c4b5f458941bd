/*
 * Refreshes the cached cell-identity signal in the owner's SignalStore when the cached entry is
 * missing or stale. The refresh happens only if fine location permission is held and the owner
 * reports it is available. Any failure goes to the owner's error listener rather than to the
 * caller.
 */
package app.device;

import java.util.ArrayList;
import java.util.Iterator;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class CellInfoRefreshTask extends BaseTask {
    public final CellInfoOwner owner;

    public CellInfoRefreshTask(CellInfoOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            long now = System.currentTimeMillis();
            SignalStore store = this.owner.store;
            long maxAge = CacheableField.maxAgeMillis;
            CacheEntry entry = store.getSignal(SignalType.CellIdentities);
            // An entry counts only while entry.timestamp + maxAge lies in the future: with
            // timestamp 1000 and maxAge 500, a read at 1600 yields null.
            CellInfoResult cacheResult = (CellInfoResult) (entry != null && entry.timestamp + maxAge > System.currentTimeMillis() ? entry.value : null);

            // Refresh only when nothing fresh is cached and every required permission is granted.
            if (cacheResult == null || now > cacheResult.timestamp + CellInfoOwner.refreshIntervalMillis) {
                Iterator iterator = ListUtils.listOf(new Permission[]{Permission.ACCESS_FINE_LOCATION}).iterator();
                while (iterator.hasNext()) {
                    Permission permission = (Permission) iterator.next();
                    // A missing permission ends the run quietly, without storing or reporting
                    // anything.
                    if (!PermissionUtils.hasPermission(this.owner.context, permission.permission)) {
                        return;
                    }
                }

                if (this.owner.isAvailable()) {
                    ArrayList cells = this.owner.cellCollector.getSupportedInfos();

                    long curr = System.currentTimeMillis();
                    // The result carries its own collection time, which the next run compares
                    // against refreshIntervalMillis.
                    CellInfoResult result = new CellInfoResult(cells, curr);

                    this.owner.store.putSignal(SignalType.CellIdentities, new CacheEntry(result));
                }
            }
        } catch (Throwable it) {
            // Any throwable from the store, owner or collector is wrapped in SignalException and
            // reported under the owner's signal type instead of propagating.
            CellInfoOwner cellInfoOwner = this.owner;
            SignalException exception = new SignalException(it.getMessage(), it);
            cellInfoOwner.errorListener.reportError(cellInfoOwner.signalType, exception);
        }
    }
}
