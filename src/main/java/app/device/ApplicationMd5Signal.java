/*
 * Reports an MD5 hex digest of the app's own installed package file. Collection reads the cache;
 * on a miss it hands an ApplicationMd5Task to the shared worker and fails, so the digest becomes
 * available on a later collection.
 */
package app.device;

import android.content.Context;

import java.io.Serializable;

import app.spay.SignalRequest;
import zone.bi.mobile.fingerprint.api.SignalType;

public final class ApplicationMd5Signal extends BaseSignal implements SignalWorkerSource {

    public final Context context;
    public final SignalStore config;
    public final SignalRequest prefs;

    public ApplicationMd5Signal(Context context, SignalStore signalStore, SignalRequest prefs) {
        super(SignalType.ApplicationMD5);
        this.context = context;
        this.config = signalStore;
        this.prefs = prefs;
    }

    @Override
    public final BaseTask getBackend() {
        return new ApplicationMd5Task(this);
    }

    @Override
    public final SignalStore getCacheStore() {
        return this.config;
    }

    @Override
    public final Serializable collectValue() {
        String md5 = (String) getCached(CacheableField.maxAgeMillis);
        if (md5 == null) {
            // Each miss schedules another task, so repeated collections before the first task
            // finishes can queue several hashing runs.
            SignalWorkerSource.worker.execute(new ApplicationMd5Task(this));
            throw sneakyThrow(new CollectionException("cachedValue == null"));
        }
        return md5;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
