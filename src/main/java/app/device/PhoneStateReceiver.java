/*
 * Turns PHONE_STATE broadcasts into call events on the signal passed in. It reduces the state
 * extra to idle, ringing or off-hook and acts only when that differs from the last state. The
 * transition then decides which callback runs: ringing, answered, outgoing start, missed, or
 * incoming or outgoing end. Start times are kept between broadcasts in stateChangedAt.
 */
package app.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

public final class PhoneStateReceiver extends BroadcastReceiver {

    /**
     * Starts idle, so a first off-hook with no ringing before it counts as outgoing.
     */
    public int lastCallState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Tells later code whether the current call began with ringing, and so whether its end is
     * reported as incoming or outgoing.
     */
    public boolean callStartedByRing;
    /**
     * Holds the time of the last ringing or off-hook change. End and missed callbacks use it as
     * the start time.
     */
    public Date stateChangedAt;

    public final BaseSignal signal;

    public PhoneStateReceiver(ReceiverCallback signal) {
        // The object passed in must also be a BaseSignal, or this cast throws.
        this.signal = (BaseSignal) signal;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.PHONE_STATE".equals(intent.getAction())) {
            String state = intent.getStringExtra("state");
            // A missing or unknown state stays 0, which is CALL_STATE_IDLE.
            int callState = 0;
            if (state != null) {
                if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK))
                    callState = TelephonyManager.CALL_STATE_OFFHOOK;

                if (state.equals(TelephonyManager.EXTRA_STATE_RINGING))
                    callState = TelephonyManager.CALL_STATE_RINGING;
            }

            // Repeated broadcasts of the same state are ignored.
            if (lastCallState != callState) {
                Date now = new Date();
                switch (callState) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        callStartedByRing = true;
                        stateChangedAt = now;
                        ((ReceiverCallback)signal).onIncomingCallRinging(now);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        stateChangedAt = now;
                        // Example: idle to off-hook gives outgoing started, and ringing to
                        // off-hook gives incoming answered.
                        if (lastCallState != TelephonyManager.CALL_STATE_RINGING) {
                            callStartedByRing = false;
                            ((ReceiverCallback)signal).onOutgoingCallStarted(now);
                        } else {
                            callStartedByRing = true;
                            ((ReceiverCallback)signal).onIncomingCallAnswered(now);
                        }
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                    default:
                        // Ringing straight to idle is a missed call, stamped with the ring time.
                        if (lastCallState == TelephonyManager.CALL_STATE_RINGING) {
                            ((ReceiverCallback)signal).onMissedCall(stateChangedAt);
                        } else {
                            // Off-hook to idle ends the call from stateChangedAt to now. Example:
                            // ringing, then off-hook, then idle gives incoming ended.
                            if (callStartedByRing) {
                                ((ReceiverCallback)signal).onIncomingCallEnded(stateChangedAt, now);
                            } else {
                                ((ReceiverCallback)signal).onOutgoingCallEnded(stateChangedAt, now);
                            }
                        }
                }
                // Updated only on a change, so the next broadcast is compared against it.
                lastCallState = callState;
            }
        }
    }
}
