/*
 * Collects an app set id lazily. A collection reads the cache, and on a miss it schedules an
 * AppSetIdTask on the shared worker and fails. The id then appears on a later collection, once the
 * task has cached it. The scope and id fields are written by that task.
 */
package app.device;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

import java.io.Serializable;
import java.util.HashSet;

import zone.bi.mobile.fingerprint.api.SignalType;

public abstract class AppSetIdSignal extends BaseSignal implements SignalWorkerSource, RetryableSignal {
    public final Context context;
    public final SignalStore config;
    public int scope;
    public String id = "";

    public AppSetIdSignal(SignalType signalType, Context context, SignalStore spayConfigEntity) {
        super(signalType);
        this.context = context;
        this.config = spayConfigEntity;
    }

    @Override
    public final BaseTask getBackend() {
        return new AppSetIdTask(this);
    }

    @Override
    public final SignalStore getCacheStore() {
        return this.config;
    }

    @Override
    public final HashSet getRequiredPermissions() {
        return SetUtils.newHashSetOf(new String[]{RequiredPermissions.first, RequiredPermissions.second, RequiredPermissions.third, RequiredPermissions.fourth, RequiredPermissions.fifth});
    }

    @Override
    public final Serializable collectValue() {
        String appSetId = (String) getCached(CacheableField.maxAgeMillis);
        // A cached "0" counts the same as no value and triggers another fetch.
        if (appSetId == null || appSetId.equals("0")) {
            // When Play services is unavailable (any result other than 0), no task is scheduled
            // and the failure is a SignalException instead.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context) != 0) {
                throw sneakyThrow(new SignalException("!GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext)"));
            }
            SignalWorkerSource.worker.execute(new AppSetIdTask(this));
            // This call still fails even after scheduling, because the task finishes
            // asynchronously.
            throw sneakyThrow(new CollectionException("cachedValue == null"));
        }
        return appSetId;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
