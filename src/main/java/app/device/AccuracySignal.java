/*
 * Reports the accuracy radius of the best last known location as a string, and keeps it in the
 * signal store so a recent value can stand in while location is off. Each read checks the cache
 * first, then the permission, then the location manager, and throws SignalUnavailableException at
 * the first one that fails.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.CollectorSettings;
import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * The horizontal accuracy in metres, from the best last known location; cached for the settings' time while location is off.
 */
public final class AccuracySignal extends BaseSignal implements CacheableField {
    public final Context context;
    public final SignalStore store;
    public final LocationManager locationManager;
    public final CollectorSettings settings;

    public AccuracySignal(Context context, SignalStore store, LocationManager locationManager, CollectorSettings settings) {
        super(SignalType.Y);
        this.context = context;
        this.store = store;
        this.locationManager = locationManager;
        this.settings = settings;
    }

    @Override
    public SignalStore getCacheStore() {
        return store;
    }

    @Override
    public Serializable collectValue() {
        // Cached value read with the settings' key, or null; the cast expects the String this
        // class stores.
        String cached = (String) getCached(settings.key);
        // The cache wins only when no fresh read is possible: a cached "12.0" with location off
        // returns "12.0", but with location on the value is read again.
        if (cached != null && (locationManager == null || !LocationUtils.isLocationEnabled(locationManager))) {
            return cached;
        }
        // The permission is checked before the manager, so a missing grant is reported even when
        // there is no manager.
        if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            throw new SignalUnavailableException("permission ACCESS_FINE_LOCATION was not granted");
        }
        Location location = locationManager == null ? null : LocationUtils.getBestLocation(locationManager);
        if (location == null) {
            throw new SignalUnavailableException(locationManager == null ? "mLocationManager == null" : "bestLocation == null");
        }
        String value = Float.toString(location.getAccuracy());
        putCached(value);
        return value;
    }
}
