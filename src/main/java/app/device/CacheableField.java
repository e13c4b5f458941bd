/*
 * Adds timestamped caching to a BaseSignal. Values are read from and written to the SignalStore
 * returned by getCacheStore, keyed by the signal's own signalType. Implementers must extend
 * BaseSignal, because both default methods cast this to it.
 */
package app.device;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.SignalType;

public interface CacheableField {

    SignalStore getCacheStore();
    long maxAgeMillis = TimeUnit.DAYS.toMillis(999L);

    default Serializable getCached(long maxAge) {
        CacheEntry entry = this.getCacheStore().getSignal(((BaseSignal) this).signalType);
        // An entry is valid while timestamp plus maxAge is later than now. An entry stored at
        // t=1000 with maxAge 60000 is returned until t reaches 61000.
        return entry != null && entry.timestamp + maxAge > System.currentTimeMillis() ?
                entry.value : null;
    }

    default void putCached(Serializable value) {
        CacheEntry entry = null;
        SignalStore cacheStore = this.getCacheStore();
        SignalType type = ((BaseSignal) this).signalType;
        if (value != null) {
            cacheStore.getClass();
            entry = new CacheEntry(value);
        }
        cacheStore.putSignal(type, entry);
    }

}
