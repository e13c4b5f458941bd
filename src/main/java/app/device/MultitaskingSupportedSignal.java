/*
 * Reports multitasking support as the constant Boolean.TRUE.
 */
package app.device;

import java.io.Serializable;

public final class MultitaskingSupportedSignal extends BaseSignal {

    public MultitaskingSupportedSignal() {
        super(zone.bi.mobile.fingerprint.api.SignalType.MultitaskingSupported);

    }

    @Override
    public final Serializable compute() {

        return Boolean.TRUE;
    }
}
