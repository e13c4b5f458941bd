/*
 * Serves the advertising id from the signal store. On a cache miss it starts an AdvertisingIdTask
 * on the shared worker and fails this read, so a later read can return the value.
 */
package app.device;

import android.content.Context;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * The Google advertising id, read in the background by AdvertisingIdTask and kept in the cache.
 */
public final class AdvertisingIdSignal extends BaseSignal implements SignalWorkerSource {
    public final Context context;
    public final SignalStore store;

    public AdvertisingIdSignal(Context context, SignalStore store) {
        super(SignalType.GoogleAdvertisingID);
        this.context = context;
        this.store = store;
    }

    @Override
    public BaseTask getBackend() {
        return new AdvertisingIdTask(this);
    }

    @Override
    public SignalStore getCacheStore() {
        return store;
    }

    @Override
    public Serializable collectValue() {
        Serializable cached = getCached(CacheableField.maxAgeMillis);
        if (cached == null) {
            // The miss is reported as CollectionException with code "2" instead of blocking the
            // caller while the id is fetched.
            SignalWorkerSource.worker.execute(new AdvertisingIdTask(this));
            throw new CollectionException("cachedValue == null");
        }
        return cached;
    }
}
