/*
 * Counts SIM slots whose state is 2, 3, 4 or 5. On API 26 and later every slot is checked; earlier
 * versions check only the default SIM, which gives 0 or 1.
 */
package app.device;

import android.os.Build;
import android.telephony.TelephonyManager;

public abstract class SimUtils {
    public static int countActiveSims(TelephonyManager telephonyManager) {
        // API 30 and later report the slot count through getSupportedModemCount instead of
        // getPhoneCount.
        int phoneCount = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? telephonyManager.getSupportedModemCount() : telephonyManager.getPhoneCount();
        int i = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int activeSims = 0;
            while (i < phoneCount) {
                int simState = telephonyManager.getSimState(i);
                if (simState == 2 || simState == 3 || simState == 4 || simState == 5) {
                    activeSims++;
                }
                i++;
            }
            return activeSims;
        }
        int simState2 = telephonyManager.getSimState();
        if (simState2 == 2 || simState2 == 3 || simState2 == 4 || simState2 == 5) {
            return 1;
        }
        return 0;
    }
}
