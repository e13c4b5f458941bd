package app.device;

import java.util.Date;

/**
 * Told of the phone call states PhoneStateReceiver sees.
 */
public interface ReceiverCallback {
    void onIncomingCallRinging(Date at);

    void onOutgoingCallStarted(Date at);

    void onIncomingCallAnswered(Date at);

    void onMissedCall(Date ringingSince);

    void onIncomingCallEnded(Date start, Date end);

    void onOutgoingCallEnded(Date start, Date end);
}
