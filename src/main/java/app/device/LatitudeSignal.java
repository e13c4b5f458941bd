/*
 * Reports the latitude of the best last known location, formatted by StringUtil, and falls back on
 * the stored value while location is off. Lombok's SneakyThrows lets collectValue throw without a
 * throws clause.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.io.Serializable;

import lombok.SneakyThrows;
import zone.bi.mobile.fingerprint.api.SignalConfig;
import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * Follows the same cache rule as the other location signals, read with the config's
 * locationMaxAge.
 */
public final class LatitudeSignal extends BaseSignal implements CacheableField {

    public final Context context;
    public final SignalStore cache;
    public final LocationManager locationManager;
    public final SignalConfig locationConfig;

    public LatitudeSignal(Context context, SignalStore cache, LocationManager locationManager, SignalConfig locationConfig) {
        super(SignalType.Latitude);
        this.context = context;
        this.cache = cache;
        this.locationManager = locationManager;
        this.locationConfig = locationConfig;
    }

    @Override
    public final SignalStore getCacheStore() {
        return this.cache;
    }

    @SneakyThrows
    @Override
    public final Serializable collectValue() {
        String value = (String) getCached(this.locationConfig.locationMaxAge);

        // This is the cache-hit test turned around: re-read when nothing is cached, or when a
        // manager exists and location is enabled. A cached value with location off skips this
        // block and is returned as is.
        if(value == null || (this.locationManager != null && LocationUtils.isLocationEnabled(this.locationManager))) {
            if (!PermissionUtils.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                throw new SignalUnavailableException("permission ACCESS_FINE_LOCATION was not granted");
            }

            // Checked after the permission, so a missing grant is reported first even when there
            // is no manager.
            if (this.locationManager == null) {
                throw new SignalUnavailableException("mLocationManager == null");
            }

            Location location = LocationUtils.getBestLocation(this.locationManager);

            if (location == null) {
                throw new SignalUnavailableException("bestLocation == null");
            }

            value = StringUtil.formatDouble(location.getLatitude());
            // Stores the formatted string so a later read can reuse it while location is off.
            this.putCached(value);
        }

        return value;
    }

}
