package app.device;

import android.Manifest;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Asks the GPS for one fresh fix, so the location parts are filled on the next read.
 */
public final class FingerprintTask extends BaseTask {
    public final FingerprintCollector collector;

    public FingerprintTask(FingerprintCollector collector) {
        this.collector = collector;
    }

    @Override
    @SuppressWarnings({"MissingPermission"})
    public void run() {
        LocationManager locationManager = collector.locationManager;
        if (locationManager == null || !PermissionUtils.hasPermission(collector.context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, collector, Looper.getMainLooper());
    }
}
