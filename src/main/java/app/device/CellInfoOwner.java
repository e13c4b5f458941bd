package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * A signal read from the cells the device sees; the cell list is cached and refreshed by
 * CellInfoRefreshTask.
 */
public abstract class CellInfoOwner extends BaseSignal {
    public static final long refreshIntervalMillis = TimeUnit.MINUTES.toMillis(1L);
    public final Context context;
    public final SignalStore store;
    public final SubscriptionInfoCollector cellCollector;
    public final ErrorTracker errorListener;

    public CellInfoOwner(Context context, SignalType signalType, SignalStore store, SubscriptionInfoCollector cellCollector, ErrorTracker errorListener) {
        super(signalType);
        this.context = context;
        this.store = store;
        this.cellCollector = cellCollector;
        this.errorListener = errorListener;
    }

    public final boolean isAvailable() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /** The cached cells, refreshed first when they are missing or old. */
    public final List<InfoItem> getCellInfos() {
        new CellInfoRefreshTask(this).run();
        CacheEntry entry = store.getSignal(SignalType.CellIdentities);
        if (entry == null || !(entry.value instanceof CellInfoResult)) {
            return new ArrayList<>();
        }
        return ((CellInfoResult) entry.value).cells;
    }
}
