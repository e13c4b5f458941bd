package app.spay;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * The signal types a fingerprint is asked to hold, sub-signals included.
 */
public final class SignalRequest {
    public final List<SignalType> signalTypes;

    public SignalRequest(Collection<SignalType> signalTypes) {
        this.signalTypes = new ArrayList<>(signalTypes);
    }
}
