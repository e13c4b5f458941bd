/*
 * Wraps a consumer as a TelephonyCallback that also implements the platform's service state
 * listener interface, which is what lets a registered callback receive those changes;
 * TelephonyCallbacks builds and registers it.
 */
package app.device;

import android.telephony.ServiceState;
import android.telephony.TelephonyCallback;

import java.util.function.Consumer;

/**
 * Passes service state changes to a consumer (API 31+).
 */
public final class ServiceStateListener extends TelephonyCallback implements TelephonyCallback.ServiceStateListener {
    public final Consumer<ServiceState> consumer;

    public ServiceStateListener(Consumer<ServiceState> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        consumer.accept(serviceState);
    }
}
