/*
 * Reports, for each tracked package, how many hours ago it was first installed, grouped as Default
 * or Custom. Labels come from the tracked map's values and fall back to the package name when a
 * value is empty. Each group is included only when it is non-empty and its type is enabled in the
 * request's signal types.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.spay.SignalRequest;
import zone.bi.mobile.fingerprint.api.SignalType;
import zone.bi.mobile.fingerprint.api.serialize.model.SignalMap;

public final class InstalledPackagesSignal extends BaseSignal {
    public final Context context;
    public final SignalRequest config;

    public InstalledPackagesSignal(Context context, SignalRequest signalRequest) {
        super(SignalType.g);
        this.context = context;
        this.config = signalRequest;
    }

    @Override
    public final Serializable collectValue() {
        SignalMap signalMap = new SignalMap();
        SignalMap signalMap2 = new SignalMap();
        SignalMap signalMap3 = new SignalMap();
        Set<String> keySet = SignalType.trackedPackages().keySet();
        for (Map.Entry<String, String> entry : SignalType.trackedPackages().entrySet()) {
            String value = entry.getValue();
            if (value.isEmpty()) {
                value = entry.getKey();
            }
            // Skips only the entries whose label and key are both empty.
            if (!value.isEmpty()) {
                String key = entry.getKey();
                int i = -1;
                try {
                    // Hours are truncated, so an install 3 days and 5 minutes ago gives 72; a
                    // package that is not installed keeps -1.
                    i = (int) TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - this.context.getPackageManager().getPackageInfo(key, 4096).firstInstallTime);
                } catch (PackageManager.NameNotFoundException unused) {
                }
                // Membership is tested against the key set captured before the loop.
                if (keySet.contains(entry.getKey())) {
                    signalMap2.put(value, i);
                } else {
                    signalMap3.put(value, i);
                }
            }
        }
        if (!signalMap2.isEmpty() && new HashSet(this.config.signalTypes).contains(SignalType.h)) {
            signalMap.put("Default", signalMap2);
        }
        if (!signalMap3.isEmpty() && new HashSet(this.config.signalTypes).contains(SignalType.i)) {
            signalMap.put("Custom", signalMap3);
        }
        return signalMap;
    }
}
