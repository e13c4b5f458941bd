/*
 * Reads the legacy install-from-unknown-sources secure setting and returns it as an Integer. On
 * Android 8.0 and later it fails with a SignalException instead.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class UnknownSourcesCheck extends BaseSignal {
    public final Context context;

    public UnknownSourcesCheck(Context context) {
        super(SignalType.UnknownSources);
        this.context = context;
    }

    @Override
    public final Serializable collect() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8.0 the global setting is deprecated in favour of a per-app install
                // permission, so the signal reports failure rather than a value.
                throw new SignalException("Build.VERSION.SDK_INT >= Build.VERSION_CODES.O");
            }
            try {
                return Integer.valueOf(Settings.Secure.getInt(this.context.getContentResolver(), "install_non_market_apps"));
            } catch (Settings.SettingNotFoundException e) {
                // A missing setting becomes a SignalException carrying the original exception as
                // its cause.
                throw new SignalException(e.getMessage(), e);
            }
        } catch (Throwable thrown) {
            // Both SignalException paths reach the caller unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
