/*
 * Caches signal values in a private SharedPreferences file, with one entry per SignalType key and
 * a companion key ending in "_time" that holds the timestamp. getSignal and putSignal choose the
 * typed getter or putter from the type's valueClass, which is handled for String, Integer, Long,
 * Boolean and Float.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.Objects;

import zone.bi.mobile.fingerprint.api.CacheStoreException;
import zone.bi.mobile.fingerprint.api.SignalType;

public final class SharedPrefsCacheStore extends SignalStore {
    public final SharedPreferences prefs;
    
    public SharedPrefsCacheStore(final Context context, final String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
    
    @Override
    public final CacheEntry getSignal(final SignalType signalType) {
        final Class<?> valueClass = signalType.valueClass;
        // A missing value key means no cache entry and returns null; a timestamp key on its own
        // does not count.
        if (!this.prefs.contains(signalType.key())) {
            return null;
        }
        Object value;
        if (valueClass == String.class) {
            value = this.prefs.getString(signalType.key(), null);
        }
        else if (valueClass == Integer.class) {
            value = this.prefs.getInt(signalType.key(), -1);
        }
        else if (valueClass == Long.class) {
            value = this.prefs.getLong(signalType.key(), -1L);
        }
        else if (valueClass == Boolean.class) {
            value = this.prefs.getBoolean(signalType.key(), false);
        }
        else {
            if (valueClass != Float.class) {
                // Reading a type with any other value class fails with CacheStoreException.
                throw new CacheStoreException("unknown value class for SharedPreferencesCacheStore: " + valueClass.getCanonicalName());
            }
            value = this.prefs.getFloat(signalType.key(), -1.0f);
        }
        // A missing timestamp reads as 0.
        final long timestamp = this.prefs.getLong(signalType.key() + "_time", 0L);
        // Only the String branch can yield null here; the other getters fall back to their
        // defaults of -1, -1L, false or -1.0f.
        Objects.requireNonNull(value);
        return new CacheEntry((Serializable) value, timestamp);
    }
    
    @Override
    public final void putSignal(final SignalType signalType, final CacheEntry cacheEntry) {
        // A null entry removes only the value key, which is enough for getSignal to return null
        // afterwards.
        if (cacheEntry == null) {
            this.prefs.edit().remove(signalType.key()).apply();
            return;
        }
        final Class<?> valueClass = signalType.valueClass;
        if (valueClass == String.class) {
            this.prefs.edit().putString(signalType.key(), (String)cacheEntry.value).apply();
        }
        else if (valueClass == Integer.class) {
            this.prefs.edit().putInt(signalType.key(), (Integer)cacheEntry.value).apply();
        }
        else if (valueClass == Long.class) {
            this.prefs.edit().putLong(signalType.key(), (Long)cacheEntry.value).apply();
        }
        else if (valueClass == Boolean.class) {
            this.prefs.edit().putBoolean(signalType.key(), (Boolean)cacheEntry.value).apply();
        }
        else if (valueClass == Float.class) {
            this.prefs.edit().putFloat(signalType.key(), (Float)cacheEntry.value).apply();
        }
        // The value and the timestamp are written in two separate edits, each applied
        // asynchronously by apply().
        this.prefs.edit().putLong(signalType.key() + "_time", cacheEntry.timestamp).apply();
    }
}
