/*
 * Fetches the advertising id from Google Play services and stores it in the signal's cache, using
 * the signal's context for the lookup. The task reads and writes only through its
 * AdvertisingIdSignal, and a failed or empty lookup caches nothing.
 */
package app.device;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdTask extends BaseTask {
    public final AdvertisingIdSignal signal;

    public AdvertisingIdTask(AdvertisingIdSignal advertisingIdSignal) {
        this.signal = advertisingIdSignal;
    }

    @Override
    public final void run() {
        // The lookup is skipped while the cache still holds a value younger than the maximum age.
        if (this.signal.getCached(CacheableField.maxAgeMillis) == null) {
            try {
                AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.signal.context);
                if (advertisingIdInfo == null) {
                    return;
                }
                String id = advertisingIdInfo.getId();
                this.signal.putCached(id);
            } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException unused) {
            }
        }
    }
}
