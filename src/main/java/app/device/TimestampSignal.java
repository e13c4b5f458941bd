/*
 * Reports the current time as a UTC ISO-8601 string with second precision and a literal Z suffix.
 */
package app.device;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class TimestampSignal extends BaseSignal {
    public static final SimpleDateFormat isoFormat;
    
    static {
        isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    }
    
    public TimestampSignal() {
        super(SignalType.TIMESTAMP);
        // The static initializer leaves the shared formatter in the default time zone, so each
        // construction sets it to UTC before collect uses it.
        TimestampSignal.isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    
    @Override
    public final Serializable collect() {
        return TimestampSignal.isoFormat.format(new Date());
    }
}
