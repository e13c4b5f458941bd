/*
 * Reports the name of the provider behind the best last location, with the value cached in the
 * signal store. A cached value is returned when it exists and location is off or unavailable.
 * Otherwise the code checks the fine-location permission and asks LocationUtils for the best
 * location. It then caches the provider name and returns it.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.io.Serializable;

public final class LocationProviderSignal extends BaseSignal implements CacheableField {
    public final Context context;
    public final SignalStore store;
    public final LocationManager locationManager;
    public final zone.bi.mobile.fingerprint.api.SignalConfig settings;

    public LocationProviderSignal(Context context, SignalStore store, LocationManager locationManager, zone.bi.mobile.fingerprint.api.SignalConfig locationCacheSettings) {
        super(zone.bi.mobile.fingerprint.api.SignalType.LocationProvider);
        this.context = context;
        this.store = store;
        this.locationManager = locationManager;
        this.settings = locationCacheSettings;
    }

    @Override
    public final SignalStore getCacheStore() {
        return this.store;
    }

    @Override
    public final Serializable compute() {
        try {
            // The cached name is read with settings.locationMaxAge as its maximum age. It is null
            // when nothing usable is cached.
            String gpsProviderName = (String)this.getCached(this.settings.locationMaxAge);

            // This parses as "no cache OR (manager present AND location enabled)". With a cached
            // value and location turned off, the cached value is returned unchanged. With no
            // cache, the code continues here even when the manager is null, and the check below
            // then throws.
            if (gpsProviderName == null || locationManager != null && LocationUtils.isLocationEnabled(this.locationManager)) {
                // The permission is checked before the manager, so a missing permission is
                // reported first.
                if (!PermissionUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION"))
                    throw new SignalUnavailableException("permission ACCESS_FINE_LOCATION was not granted");

                if (this.locationManager == null) {
                    throw new SignalUnavailableException("mLocationManager == null");
                }

                Location bestLocation = LocationUtils.getBestLocation(this.locationManager);

                if (bestLocation == null) {
                    throw new SignalUnavailableException("bestLocation == null");
                }

                gpsProviderName = bestLocation.getProvider();

                if (gpsProviderName == null) {
                    // A null provider name is cached as "undefined", so it never looks like an
                    // empty cache.
                    gpsProviderName = "undefined";
                }
                // Each fresh lookup overwrites the cache entry.
                this.putCached(gpsProviderName);
            }

            return gpsProviderName;
        } catch (Throwable thrown) {
            // Rethrows SignalUnavailableException and any other throwable unchanged.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
