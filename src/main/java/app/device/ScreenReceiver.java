package app.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the screen turning on and off: the mode is polled only while it is on.
 */
public final class ScreenReceiver extends BroadcastReceiver {
    public final ScreenStateListener listener;

    public ScreenReceiver(ScreenStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
        if (listener.screenOn) {
            listener.scheduleRefresh();
        } else {
            listener.timer.cancel();
        }
    }
}
