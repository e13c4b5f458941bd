package app.device;

import android.location.LocationManager;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * The GPS state: "1" when the GPS provider is on, "0" when it is off or absent.
 */
public final class GpsStateCollector extends BaseSignal {
    public final LocationManager locationManager;

    public GpsStateCollector(LocationManager locationManager) {
        super(SignalType.b0);
        this.locationManager = locationManager;
    }

    @Override
    public Serializable collectValue() {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "1" : "0";
    }
}
