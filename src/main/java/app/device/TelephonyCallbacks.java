package app.device;

import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * register wraps the consumer, registers it to run on the executor and returns the listener. The
 * caller must keep that listener to pass to unregister.
 */
public abstract class TelephonyCallbacks {
    public static ServiceStateListener register(TelephonyManager telephony, Executor executor, Consumer<ServiceState> consumer) {
        ServiceStateListener listener = new ServiceStateListener(consumer);
        telephony.registerTelephonyCallback(executor, listener);
        return listener;
    }

    public static void unregister(TelephonyManager telephony, ServiceStateListener listener) {
        // A null listener, as from a registration never made, is ignored.
        if (listener != null) {
            telephony.unregisterTelephonyCallback(listener);
        }
    }
}
