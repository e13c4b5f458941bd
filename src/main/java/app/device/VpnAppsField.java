/*
 * Reports installed VPN packages from VpnPackageFinder as one comma-joined string for the VpnApps
 * signal. The string is cached in a SignalStore for one minute through CacheableField. On a cache
 * miss the string is rebuilt and stored. An empty set gives an empty string, which is cached too.
 */
package app.device;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class VpnAppsField extends BaseSignal implements CacheableField {
    public final VpnPackageFinder vpnSource;
    public final SignalStore cache;
    /**
     * 60000 ms, passed as the maximum age to getCached.
     */
    public static final long cacheMillis = TimeUnit.MINUTES.toMillis(1L);

    public VpnAppsField(VpnPackageFinder vpnSource, SignalStore cache) {
        super(SignalType.VpnApps);
        this.vpnSource = vpnSource;
        this.cache = cache;
    }

    @Override
    public final SignalStore getCacheStore() {
        return this.cache;
    }

    @Override
    public final Serializable collectValue() {
        String value = (String) getCached(cacheMillis);
        if (value == null) {
            // Package order follows HashSet iteration, so the order inside the string is not
            // fixed.
            HashSet vpnSet = this.vpnSource.findVpnPackages();
            StringBuilder sb = new StringBuilder();
            Iterator it = vpnSet.iterator();
            while (it.hasNext()) {
                sb.append((String) it.next()).append(',');
            }
            // Removes the trailing comma: {"a","b"} builds "a,b," and becomes "a,b".
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            value = sb.toString();
            putCached(value);
        }
        return value;
    }
}
