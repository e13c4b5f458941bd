/*
 * Reports the default locale's string form, such as "en_US", as the Languages signal.
 */
package app.device;

import java.io.Serializable;
import java.util.Locale;

public final class LanguagesCollector extends BaseSignal {
    public LanguagesCollector() {
        super(zone.bi.mobile.fingerprint.api.SignalType.Languages);
    }

    @Override
    public final Serializable getValue() {
        return Locale.getDefault().toString();
    }
}
