/*
 * Reports the default time zone's current UTC offset in minutes, as a string.
 */
package app.device;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class TimeZoneSignal extends BaseSignal {

    public TimeZoneSignal() {
        super(zone.bi.mobile.fingerprint.api.SignalType.TimeZone);
    }

    @Override
    public final Serializable compute() {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        // The offset at the current instant includes daylight saving. The GMT calendar only
        // supplies the time in milliseconds.
        int diff = TimeZone.getDefault().getOffset(calendar.getTimeInMillis());

        // Example: 10800000 ms gives "180", and -18000000 ms gives "-300".
        return Long.toString(TimeUnit.MILLISECONDS.toMinutes(diff));
    }
}
