/*
 * Reports whether the device's developer settings are switched on, as the DeveloperTools signal.
 * It reads the integer setting through the content resolver and accepts only 0 or 1.
 */
package app.device;

import android.content.Context;
import android.provider.Settings;

import java.io.Serializable;

public final class DeveloperToolsCollector extends BaseSignal {
    public final Context context;

    public DeveloperToolsCollector(Context context) {
        super(zone.bi.mobile.fingerprint.api.SignalType.DeveloperTools);
        this.context = context;
    }

    @Override
    public final Serializable getValue() {
        try {
            // The value is looked up by name through the secure settings table, and 0 is returned
            // when the setting is absent.
            int result = Settings.Secure.getInt(
                    context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
            // Only 0 (off) and 1 (on) are valid. Any other stored integer fails the signal instead
            // of being reported.
            if (result != 1 && result != 0) {
                throw new SignalException("Unknown result state: " + result);
            }
            return result;
        } catch (Throwable thrown) {
            // The SignalException and any other failure leave this method unchanged and unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
