/*
 * Gathers the location-related signals into one map and returns it appended to the list produced
 * by the base class. The constructor keeps only the sub-collectors whose signal types appear in
 * the requested set. collect() runs each of them, records a value, a fallback string or nothing
 * per signal, then adjusts the GPS state entry when no location is available. The cache store and
 * the FingerprintTask backend are exposed through the SignalWorkerSource methods. The
 * LocationListener callbacks do nothing.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class FingerprintCollector
        extends BaseSignal
        implements SignalWorkerSource, LocationListener {
    /**
     * Sub-collectors that collect() runs, in the fixed order in which the constructor adds them.
     */
    public final ArrayList collectors;
    public final zone.bi.mobile.fingerprint.api.CollectorSettings settings;
    public final Context context;
    public final SignalStore source;
    public final LocationManager locationManager;

    public FingerprintCollector(
            HashSet types,
            Context context,
            SignalStore source,
            zone.bi.mobile.fingerprint.api.CollectorSettings settings,
            LocationManager locationManager,
            LongitudeSignal longitudeSignal,
            LatitudeSignal latitudeSignal,
            LocationProviderSignal locationProviderSignal,
            AltitudeProvider altitudeProvider,
            HeadingSignal headingSignal,
            AccuracySignal accuracySignal,
            LocationBearingSignal bearingSignal,
            SpeedCollector speedCollector,
            GpsStateCollector gpsStateCollector,
            TimestampCollector timestampCollector) {
        super(zone.bi.mobile.fingerprint.api.SignalType.S);
        this.collectors = new ArrayList();
        this.context = context;
        this.source = source;
        this.settings = settings;
        this.locationManager = locationManager;
        // Each sub-collector is included only if its signal type is in the requested set. For
        // example, a set holding just T and Timestamp yields the longitude and timestamp
        // collectors, in that order.
        if (types.contains(zone.bi.mobile.fingerprint.api.SignalType.T)) this.collectors.add(longitudeSignal);
        if (types.contains(zone.bi.mobile.fingerprint.api.SignalType.U)) this.collectors.add(latitudeSignal);
        if (types.contains(zone.bi.mobile.fingerprint.api.SignalType.V)) this.collectors.add(locationProviderSignal);
        if (types.contains(zone.bi.mobile.fingerprint.api.SignalType.X)) this.collectors.add(altitudeProvider);
        if (types.contains(zone.bi.mobile.fingerprint.api.SignalType.W)) this.collectors.add(headingSignal);
        if (types.contains(zone.bi.mobile.fingerprint.api.SignalType.Y)) this.collectors.add(accuracySignal);
        if (types.contains(zone.bi.mobile.fingerprint.api.SignalType.Z)) this.collectors.add(bearingSignal);
        if (types.contains(zone.bi.mobile.fingerprint.api.SignalType.a0)) this.collectors.add(speedCollector);
        if (types.contains(zone.bi.mobile.fingerprint.api.SignalType.b0)) this.collectors.add(gpsStateCollector);
        if (types.contains(zone.bi.mobile.fingerprint.api.SignalType.Timestamp)) this.collectors.add(timestampCollector);
    }

    @Override
    public final BaseTask getBackend() {
        // A new task is created on each call and bound to this collector.
        return new FingerprintTask(this);
    }

    @Override
    public final SignalStore getCacheStore() {
        return source;
    }

    @Override
    public final Serializable compute() {
        return new zone.bi.mobile.fingerprint.api.serialize.model.ParameterList(1);
    }

    @Override
    public final Serializable collect() {
        boolean triggered = false;

        // The per-signal map built below is appended to this list, which is then returned.
        ArrayList result = (zone.bi.mobile.fingerprint.api.serialize.model.ParameterList) super.collect();
        Objects.requireNonNull(result);
        zone.bi.mobile.fingerprint.api.serialize.model.ParameterMap values = new zone.bi.mobile.fingerprint.api.serialize.model.ParameterMap();

        // Run through collectors
        for (BaseSignal baseSignal : (ArrayList<BaseSignal>) this.collectors) {
            if (!(baseSignal instanceof AltitudeProvider) ||
                    ((CacheableField) baseSignal).getCached(settings.key) == null)
                continue;

            triggered = true;
            break;
        }

        Iterator iterator = this.collectors.iterator();
        do {
            zone.bi.mobile.fingerprint.api.SignalType signalType;
            String key;

            // The loop's only exit: once every sub-collector has run, the post-processing below
            // executes and the list is returned.
            if (!iterator.hasNext()) {
                //Checking if no location is available and no altitude was cached
                if ((locationManager == null ||
                        LocationUtils.getBestLocation(locationManager) == null) &&
                        !triggered) {
                    //Update GPS state

                    for (BaseSignal baseSignal : (ArrayList<BaseSignal>) collectors) {
                        // Only GPS state entries equal to "0" are rewritten to "2". A missing or
                        // non-"0" entry is left alone.
                        if (!(baseSignal instanceof GpsStateCollector)) continue;

                        key = (String) values.get(baseSignal.signalType.name());
                        if (key == null || !key.equals("0")) continue;

                        values.put(baseSignal.signalType.name(), "2");

                        //Run location task
                        if (locationManager != null && locationManager.isProviderEnabled("gps")) {
                            // The task runs synchronously on the calling thread, and only while
                            // the gps provider is enabled.
                            new FingerprintTask(this).run();
                        }
                    }
                }

                //Add to list
                result.add(values);

                return result;
            }

            BaseSignal baseSignal = (BaseSignal) iterator.next();
            signalType = baseSignal.signalType;

            key = signalType.name();
            try {
                // collect() may throw ErrorWithCode without declaring it
                if (false) {
                    throw (ErrorWithCode) null;
                }
                // Each value is stored under its signal type's name. A null result leaves that key
                // out of the map.
                Serializable value = baseSignal.collect();
                if (value != null) {
                    values.put(key, value);
                }
                continue;
            } catch (ErrorWithCode errorWithErrorCode) {
                // Types flagged for fallback record a fallback string for the error. Other failing
                // types are simply absent from the map.
                if (signalType.fallbackOnError) {
                    String fallback = errorWithErrorCode.fallbackFor(signalType);
                    values.put(key, fallback);
                    continue;
                }
                values.remove(key);
            }
        } while (true);
    }

    @Override
    public final void onLocationChanged(Location location) {
    }

    @Override
    public final void onProviderDisabled(String s) {
    }

    @Override
    public final void onProviderEnabled(String s) {
    }

    @Override
    public final void onStatusChanged(String s, int n, Bundle bundle) {
    }
}
