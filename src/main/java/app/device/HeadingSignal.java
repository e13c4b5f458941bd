/*
 * Reports the bearing of the best last known location as a string, and caches it so a recent value
 * can be reused while location is off. Reads check the cache, then the permission, then the
 * manager, and throw SignalUnavailableException at the first gap.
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
 * The heading (bearing) in degrees, from the best last known location; cached for the settings' time while location is off.
 */
public final class HeadingSignal extends BaseSignal implements CacheableField {
    public final Context context;
    public final SignalStore store;
    public final LocationManager locationManager;
    public final CollectorSettings settings;

    public HeadingSignal(Context context, SignalStore store, LocationManager locationManager, CollectorSettings settings) {
        super(SignalType.W);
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
        // Returns null when nothing is cached under the settings' key.
        String cached = (String) getCached(settings.key);
        // A cached value is returned only when a fresh read is impossible; with location enabled,
        // the bearing is read again.
        if (cached != null && (locationManager == null || !LocationUtils.isLocationEnabled(locationManager))) {
            return cached;
        }
        if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            throw new SignalUnavailableException("permission ACCESS_FINE_LOCATION was not granted");
        }
        // The winner is the last known fix with the smallest accuracy radius among enabled
        // providers.
        Location location = locationManager == null ? null : LocationUtils.getBestLocation(locationManager);
        if (location == null) {
            throw new SignalUnavailableException(locationManager == null ? "mLocationManager == null" : "bestLocation == null");
        }
        // Android reports 0.0 when the fix has no bearing, so "0.0" can mean no bearing as well as
        // due north.
        String value = Float.toString(location.getBearing());
        putCached(value);
        return value;
    }
}
