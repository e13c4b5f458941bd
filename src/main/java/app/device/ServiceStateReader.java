/*
 * Gets a recent ServiceState by listening briefly for telephony service-state callbacks.
 * fetchServiceState reuses a reading that is at most one second old. Otherwise, if a SIM is
 * present, it registers a listener on a new HandlerThread, waits up to one second on a latch, and
 * unregisters. onServiceStateChanged stores the state and its time, stops listening and releases
 * the latch. On Android 12 (S) and later the TelephonyCallbacks helper is used; earlier versions
 * use PhoneStateListener.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ServiceStateReader {

    public final Context context;
    public final TelephonyManager telephony;
    /**
     * Written by the callback and read by fetchServiceState. lastUpdate holds the wall-clock time
     * of that write in milliseconds.
     */
    public ServiceState serviceState;
    public long lastUpdate;
    public ServiceStateListener callback;
    public PhoneStateCallback listener;
    public HandlerThread thread;
    public boolean listening;
    public Handler handler;
    /**
     * Replaced on each fetch and counted down by the first callback that follows.
     */
    public CountDownLatch latch;
    /**
     * Checked by SubscriptionIdProvider before it calls getServiceState directly.
     */
    public static final HashSet requiredPermissions = SetUtils.newHashSetOf(new Permission[]{
            Permission.READ_PHONE_STATE, Permission.ACCESS_COARSE_LOCATION
    });

    public ServiceStateReader(Context context, TelephonyManager telephony) {
        this.context = context;
        this.telephony = telephony;
    }

    public final ServiceState fetchServiceState() {
        ServiceState state = null;
        // A reading taken at t=5000 is reused while the current time is at most 6000.
        if(this.serviceState != null && lastUpdate + 1000L >= System.currentTimeMillis()) {
            state = this.serviceState;
        }
        // With no SIM and no fresh reading, the method returns null without listening.
        if (state == null && this.telephony.getSimState() != 1) { // getSimState() => SIM_STATE_ABSENT
            latch = new CountDownLatch(1);
            startListening();
            try {
                // The wait is bounded and an interrupt is ignored. On timeout, the stored state is
                // returned as is, and it may be null or older than one second.
                this.latch.await(1000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ignored) { }
            stopListening();
            state = this.serviceState;
        }
        return state;
    }

    public final synchronized void stopListening() {

        // The listening flag makes this method run once per start, even though both the callback
        // and fetchServiceState call it.
        if (listening) {
            listening = false;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                TelephonyCallbacks.unregister(this.telephony, this.callback);
                this.callback = null;
                this.thread.quitSafely();
            } else {
                // Before S, unregistering is posted to the thread that registered the listener.
                // quitSafely runs in the same task, so it follows the unregister.
                this.handler.post(() -> {
                    PhoneStateCallback current = this.listener;
                    if (current != null) {
                        this.telephony.listen(current, PhoneStateListener.LISTEN_NONE);
                        this.listener = null;
                    }

                    thread.quitSafely();
                });

            }

        }
    }

    public final synchronized void startListening() {

        listening = true;
        this.thread = new HandlerThread("PhoneStateListener");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.callback = TelephonyCallbacks.register(
                    this.telephony,
                    this.handler::post,
                    this::onServiceStateChanged);
        } else {
            // The listener is built on the handler thread because PhoneStateListener delivers its
            // callbacks on the looper of the thread that constructs it.
            handler.post(() -> {
                PhoneStateCallback created = listener = new PhoneStateCallback(this);
                telephony.listen(created, PhoneStateListener.LISTEN_SERVICE_STATE);
            });
        }
    }

    /**
     * Called on the handler thread. The latch is counted down only after the state and time are
     * stored, so the waiting caller sees them.
     */
    public final void onServiceStateChanged(ServiceState serviceState) {
        this.serviceState = serviceState;
        this.lastUpdate = System.currentTimeMillis();
        this.stopListening();
        CountDownLatch latch = this.latch;
        if (latch != null) {
            latch.countDown();
        }
    }
}
