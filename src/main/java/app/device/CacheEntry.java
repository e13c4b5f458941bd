package app.device;

import java.io.Serializable;

/**
 * A cached signal value and when it was stored.
 */
public final class CacheEntry {
    public final Serializable value;
    public final long timestamp;

    public CacheEntry(Serializable value) {
        this(value, System.currentTimeMillis());
    }

    public CacheEntry(Serializable value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
