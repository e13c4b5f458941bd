/*
 * Forwards each service state change the platform listener receives, unchanged, to the reader
 * given at construction; a null reader fails on the first callback.
 */
package app.device;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;

/**
 * Passes service state changes to the reader (before API 31).
 */
public final class PhoneStateCallback extends PhoneStateListener {
    public final ServiceStateReader reader;

    public PhoneStateCallback(ServiceStateReader reader) {
        this.reader = reader;
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        reader.onServiceStateChanged(serviceState);
    }
}
