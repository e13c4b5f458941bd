/*
 * Reports the default time zone's current daylight-saving offset as a string of whole minutes for
 * the TimeZoneDSTOffset signal.
 */
package app.device;

import java.io.Serializable;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.SignalType;

public final class TimeZoneDstOffsetField extends BaseSignal {
    public TimeZoneDstOffsetField() {
        super(SignalType.TimeZoneDSTOffset);
    }

    @Override
    public final Serializable collectValue() {
        TimeZone timeZone = TimeZone.getDefault();
        // A zone with one hour of DST gives getDSTSavings 3600000, which becomes "60" while DST is
        // in effect. Outside DST the value is "0".
        long offset =
                timeZone.inDaylightTime(new Date()) ? TimeUnit.MILLISECONDS.toMinutes(
                        (long) timeZone.getDSTSavings()
                ) : 0L;
        return String.valueOf(offset);
    }
}
