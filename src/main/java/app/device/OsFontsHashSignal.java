/*
 * Returns the fonts hash only from the signal store and never computes it. When nothing is cached,
 * it throws SignalUnavailableException.
 */
package app.device;

import java.io.Serializable;

public final class OsFontsHashSignal extends BaseSignal implements CacheableField {

    public final SignalStore store;

    public OsFontsHashSignal(SignalStore cacheStore) {
        super(zone.bi.mobile.fingerprint.api.SignalType.OSFontsHash);
        this.store = cacheStore;
    }

    @Override
    public final SignalStore getCacheStore() {
        return this.store;
    }

    @Override
    public final Serializable compute() {
        try {
            // CacheableField.maxAgeMillis is the age limit. The stored value must be an Integer,
            // or this cast throws.
            Integer oldValue = (Integer) getCached(CacheableField.maxAgeMillis);

            if (oldValue == null) {
                throw new SignalUnavailableException("cachedValue == null");
            }

            return oldValue;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
