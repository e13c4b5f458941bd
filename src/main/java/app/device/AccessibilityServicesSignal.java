/*
 * Reports whether accessibility is switched on in the secure system settings and, when it is,
 * which accessibility services are enabled. compute supplies only an empty ValueMap. collect takes
 * the map returned by the base class's collect and adds an "enabled" flag and, if there is one, a
 * colon-separated "packages" string. Any failure, including a missing setting, is rethrown
 * unchanged to the caller.
 */
package app.device;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedHashSet;

import zone.bi.mobile.fingerprint.api.serialize.model.ValueMap;

public final class AccessibilityServicesSignal extends BaseSignal {

    public final Context context;

    public AccessibilityServicesSignal(Context context) {
        super(zone.bi.mobile.fingerprint.api.SignalType.AccessibilityServices);
        this.context = context;
    }
    /**
     * Only a service list longer than this many characters goes through duplicate removal.
     */
    private static final int MAX_LENGTH = 300;

    @Override
    public final Serializable compute() {
        return new ValueMap();
    }

    @Override
    public final Serializable collect() {
        try {
            // The base result is cast to ValueMap; when it is null, nothing is read and null is
            // returned.
            ValueMap result = (ValueMap)super.collect();

            if (result != null) {
                try {
                    // getInt throws SettingNotFoundException when the setting is absent, and this
                    // is rethrown as a SignalException carrying its message.
                    boolean enabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED) == 1;

                    String packages = null;

                    if (enabled) {
                        packages = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                        // Entries are split on ':' and repeats are dropped, keeping first-seen
                        // order: "a:b:a" becomes "a:b". The joined result can still be longer than
                        // 300.
                        if (packages != null && packages.length() > MAX_LENGTH) {
                            String[] split = packages.split(":");
                            LinkedHashSet<String> set = new LinkedHashSet<>(Arrays.asList(split));
                            packages = TextUtils.join(":", set);
                        }
                    }

                    // The flag is stored even when accessibility is off.
                    result.put("enabled", enabled);

                    // A null or empty list adds no "packages" key, so consumers must treat that
                    // key as optional.
                    if (packages != null && packages.length() != 0)
                        result.put("packages", packages);

                } catch (Settings.SettingNotFoundException e) {
                    throw new SignalException(e.getMessage());
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping it or declaring
            // it.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
