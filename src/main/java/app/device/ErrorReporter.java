package app.device;

import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * Keeps each signal's error in the shared error map.
 */
public final class ErrorReporter extends ErrorTracker {
    public final CacheMap cache;

    public ErrorReporter(CacheMap cache) {
        this.cache = cache;
    }

    @Override
    public void reportError(SignalType signalType, ErrorWithCode error) {
        synchronized (cache.entries) {
            cache.entries.put(signalType, error);
        }
    }
}
