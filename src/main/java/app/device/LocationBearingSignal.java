/*
 * Reports the bearing of the best available location under signal type Z and caches the formatted
 * result in a SignalStore. collect falls back to a cached value within config.locationMaxAge when
 * a live reading is not possible. Otherwise it requires fine-location permission and a
 * LocationManager, and stores each new value through putCached.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.io.Serializable;
import java.util.Locale;

import zone.bi.mobile.fingerprint.api.SignalConfig;
import zone.bi.mobile.fingerprint.api.SignalType;

public final class LocationBearingSignal extends BaseSignal implements CacheableField {
    public final Context context;
    public final SignalStore cacheStore;
    public final LocationManager locationManager;
    public final SignalConfig config;
    
    public LocationBearingSignal(final Context context, final SignalStore cacheStore, final LocationManager locationManager, final SignalConfig config) {
        super(SignalType.Z);
        this.context = context;
        this.cacheStore = cacheStore;
        this.locationManager = locationManager;
        this.config = config;
    }
    
    @Override
    public final SignalStore getCacheStore() {
        return this.cacheStore;
    }
    
    @Override
    public final Serializable collect() throws SignalException {
        // getCached, given the configured maximum age, yields the cached string or null.
        final String cachedLocation = (String) this.getCached(this.config.locationMaxAge);
        // The cache is used only when an entry exists and the manager is absent or location is
        // disabled; with location enabled, a fresh reading is always attempted.
        if (cachedLocation != null && (this.locationManager == null || !LocationUtils.isLocationEnabled(this.locationManager))) {
            return cachedLocation;
        }
        // Permission is checked before the null-manager check, so a missing permission is reported
        // first.
        if (!PermissionUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
            throw new SignalUnavailableException("permission ACCESS_FINE_LOCATION was not granted");
        }
        if (this.locationManager == null) {
            throw new SignalUnavailableException("mLocationManager == null");
        }
        final Location bestLocation = LocationUtils.getBestLocation(this.locationManager);
        if (bestLocation == null) {
            throw new SignalUnavailableException("bestLocation == null");
        }
        final String format = String.format(Locale.US, "", Float.valueOf(bestLocation.getBearing()));
        // Each successful reading overwrites the cache, so later calls without live location can
        // fall back to it.
        this.putCached(format);
        return format;
    }
}
