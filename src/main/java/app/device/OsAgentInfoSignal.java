/*
 * Builds an agent string from the app label, the version name and the primary CPU ABI, separated
 * by spaces. Label and version are each looked up once and kept in volatile fields. A lookup that
 * throws leaves its field null, so it is retried on the next collection.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.Serializable;
import java.util.concurrent.Callable;

import app.spay.SignalRequest;
import zone.bi.mobile.fingerprint.api.SignalType;

public final class OsAgentInfoSignal extends BaseSignal {

    public volatile String versionCache;
    public volatile String appLabelCache;
    public final Context context;

    public OsAgentInfoSignal(Context context, SignalRequest signalRequest) {
        super(SignalType.AgentAppInfo);
        this.context = context;
    }

    @Override
    public final Serializable collectValue() {
        // A failed lookup appears as the text "null" in the result, for example "null 1.2
        // arm64-v8a".
        return getAppLabel() + " " + getVersionName() + " " + Build.CPU_ABI;
    }

    public final String getVersionName() {
        if (this.versionCache == null) {
            Callable callable = () -> {
                try {
                    return this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException unused) {
                    // A missing package yields an empty string, which is non-null, so it is cached
                    // and never looked up again.
                    return "";
                }
            };
            String version = null;
            try {
                version = (String) callable.call();
            } catch (Exception unused) {
            }
            this.versionCache = version;
        }
        return this.versionCache;
    }

    public final String getAppLabel() {
        if (this.appLabelCache == null) {
            Callable callable = () -> {
                ApplicationInfo applicationInfo = this.context.getApplicationInfo();
                int labelRes = applicationInfo.labelRes;
                // A labelRes of 0 means there is no string resource, so the package manager's
                // label is used; otherwise the resource string is loaded.
                return labelRes == 0 ? this.context.getPackageManager().getApplicationLabel(applicationInfo).toString() : this.context.getString(labelRes);
            };
            String label = null;
            try {
                label = (String) callable.call();
            } catch (Exception unused) {
            }
            this.appLabelCache = label;
        }
        return this.appLabelCache;
    }
}
