/*
 * Reports whether the device is interactive, and returns false rather than throwing when the power
 * service is unavailable.
 */
package app.device;

import android.content.Context;
import android.os.PowerManager;

public abstract class ScreenUtil {
    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }
}
