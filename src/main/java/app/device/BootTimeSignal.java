/*
 * Reports the time since boot, as whole seconds in a string.
 */
package app.device;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public final class BootTimeSignal extends BaseSignal {

    public BootTimeSignal() {
        super(zone.bi.mobile.fingerprint.api.SignalType.AgentBootTime);
    }

    @Override
    public final Serializable compute() {

        long msec = SystemClock.elapsedRealtime();

        // elapsedRealtime includes deep sleep. Converting to seconds truncates, so 90500 ms gives
        // "90".
        return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(msec));

    }
}
