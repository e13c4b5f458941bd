/*
 * Abstract per-signal-type store: it reads and writes a CacheEntry for each SignalType.
 */
package app.device;

public abstract class SignalStore {

    public abstract CacheEntry getSignal(zone.bi.mobile.fingerprint.api.SignalType signalType);

    public abstract void putSignal(zone.bi.mobile.fingerprint.api.SignalType signalType,
                          CacheEntry cacheEntry);

}
