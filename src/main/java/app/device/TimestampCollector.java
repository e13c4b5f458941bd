/*
 * Reports the time of the best location fix as a decimal string, with a cached copy as fallback.
 * The cached value is returned only while location is unreadable or disabled. Otherwise the fine
 * location permission and a best location are required, and each fresh timestamp is written back
 * to the cache.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.io.Serializable;

public final class TimestampCollector extends BaseSignal implements CacheableField {
    public final Context context;
    public final SignalStore store;
    public final zone.bi.mobile.fingerprint.api.CollectorSettings settings;
    public final LocationManager locationManager;

    public TimestampCollector(Context context, SignalStore store, LocationManager locationManager, zone.bi.mobile.fingerprint.api.CollectorSettings settings) {
        super(zone.bi.mobile.fingerprint.api.SignalType.Timestamp);
        this.context = context;
        this.store = store;
        this.locationManager = locationManager;
        this.settings = settings;
    }

    @Override
    public final SignalStore getCacheStore() {
        return store;
    }

    @Override
    public final Serializable getValue() {
        try {
            Location location;
            String lastTimestampCache = (String) this.getCached(settings.key);
            // Falls back to the cache only when a cached value exists and location cannot be read.
            // With location enabled, failures throw rather than fall back.
            if (lastTimestampCache != null && (locationManager == null || !LocationUtils.isLocationEnabled(locationManager))) {
                return lastTimestampCache;
            }
            if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                throw new SignalUnavailableException("permission ACCESS_FINE_LOCATION was not granted");
            }
            // A missing manager and a missing fix produce different messages, so the caller can
            // tell them apart.
            if (locationManager == null || (location = LocationUtils.getBestLocation(locationManager)) == null) {
                throw new SignalUnavailableException(
                        locationManager == null ? "mLocationManager == null" : "bestLocation == null");
            }
            // The fix time in milliseconds since the epoch is written as a plain decimal string,
            // such as "1700000000000", then cached.
            String newTimestampCache = String.valueOf(location.getTime());
            this.putCached(newTimestampCache);
            return newTimestampCache;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
