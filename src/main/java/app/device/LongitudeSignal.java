/*
 * Reports the device's longitude as a formatted string and caches each fresh reading. A cached
 * value within the configured location maximum age is returned only when no location manager
 * exists or location is disabled. Otherwise a new fix is required, and that needs fine location
 * permission.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class LongitudeSignal extends BaseSignal implements CacheableField {
    public final Context context;
    public final SignalStore config;
    public final LocationManager locationManager;
    public final zone.bi.mobile.fingerprint.api.SignalConfig provider;

    public LongitudeSignal(Context context, SignalStore signalStore, LocationManager locationManager, zone.bi.mobile.fingerprint.api.SignalConfig signalConfig) {
        super(SignalType.T);
        this.context = context;
        this.config = signalStore;
        this.locationManager = locationManager;
        this.provider = signalConfig;
    }

    @Override
    public final SignalStore getCacheStore() {
        return this.config;
    }

    @Override
    public final Serializable collectValue() {
        String cached = (String) getCached(this.provider.locationMaxAge);
        // With location enabled, a fresh reading is attempted even though a cached value exists,
        // and a failed attempt throws rather than falling back to the cache.
        if (cached != null && (locationManager == null || !LocationUtils.isLocationEnabled(this.locationManager))) {
            return cached;
        }
        if (PermissionUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
            LocationManager locationManager = this.locationManager;
            // Reached only when nothing is cached, since a null manager with a cached value
            // already returned above.
            if (locationManager == null) {
                throw sneakyThrow(new SignalUnavailableException("mLocationManager == null"));
            }
            Location location = LocationUtils.getBestLocation(locationManager);
            if (location != null) {
                String longitude = StringUtil.formatDouble(location.getLongitude());
                // Cached before returning, so a later collection with location turned off can
                // still return this value.
                putCached(longitude);
                return longitude;
            }
            throw sneakyThrow(new SignalUnavailableException("bestLocation == null"));
        }
        throw sneakyThrow(new SignalUnavailableException("permission ACCESS_FINE_LOCATION was not granted"));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
