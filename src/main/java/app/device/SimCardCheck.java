/*
 * Reports the number of active SIM cards as a string. A value cached in the supplied SignalStore
 * is reused for up to five seconds before the SIMs are counted again.
 */
package app.device;

import android.telephony.TelephonyManager;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class SimCardCheck extends BaseSignal implements CacheableField {
    /**
     * Five seconds, i.e. 5000 ms, is the maximum cache age passed to getCached.
     */
    public static final long SIM_CACHE_TTL_MILLIS = TimeUnit.SECONDS.toMillis(5);
    public final SignalStore cache;
    public final TelephonyManager telephonyManager;

    public SimCardCheck(SignalStore cache, TelephonyManager telephonyManager) {
        super(SignalType.SimCard);
        this.cache = cache;
        this.telephonyManager = telephonyManager;
    }

    @Override // app.device.CacheableField
    public final SignalStore getCacheStore() {
        return this.cache;
    }

    @Override
    public final Serializable collect() {
        try {
            String simCount;
            // Checked before the cache, so a missing telephony service fails even while a value is
            // cached.
            if (this.telephonyManager == null) {
                throw new SignalUnavailableException("Telephony not supported by the hardware.");
            }
            String cached = (String) getCached(SIM_CACHE_TTL_MILLIS);
            if (cached != null) {
                simCount = cached;
            } else {
                // A count of 2 is cached and returned as "2"; the cache holds the string form,
                // matching the String cast on read.
                simCount = String.valueOf(SimUtils.countActiveSims(this.telephonyManager));
                putCached(simCount);
            }
            return simCount;
        } catch (Throwable thrown) {
            // Every throwable, including SignalUnavailableException, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
