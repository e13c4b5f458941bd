package app.device;

import android.location.Location;
import android.location.LocationManager;

public abstract class LocationUtils {
    /** The most accurate of the last known locations of the enabled providers, or null. */
    @SuppressWarnings({"MissingPermission"})
    public static Location getBestLocation(LocationManager locationManager) {
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                best = location;
            }
        }
        return best;
    }

    /** Whether a fresh location can be had: location is on and a provider is enabled. */
    public static boolean isLocationEnabled(LocationManager locationManager) {
        return locationManager.isLocationEnabled() && !locationManager.getProviders(true).isEmpty();
    }
}
