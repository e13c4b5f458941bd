/*
 * Keeps at most one cache entry per signal type in a HashMap; both accessors are synchronized on
 * the store, so calls through them do not interleave.
 */
package app.device;

import java.util.HashMap;
import java.util.Map;

import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * The store fingerprints keep their cached signal values in, held in memory.
 */
public class SignalSpec extends SignalStore {
    public final Map<SignalType, CacheEntry> entries = new HashMap<>();

    @Override
    public synchronized CacheEntry getSignal(SignalType signalType) {
        return entries.get(signalType);
    }

    @Override
    public synchronized void putSignal(SignalType signalType, CacheEntry entry) {
        // Putting null removes the entry, after which getSignal returns null for that type.
        if (entry == null) {
            entries.remove(signalType);
        } else {
            entries.put(signalType, entry);
        }
    }
}
