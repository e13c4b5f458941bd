/*
 * Builds a bit mask from Build fields and device state. 0x2 is set for one combination of
 * manufacturer, hardware and board, 0x4 for another, and 0x1 unless the device has a radio version
 * and a positive battery capacity.
 */
package app.device;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;

public abstract class EmulatorDetector {

    public static int emulatorFlags(Context context) {
        int flag = 0;

        // All three substrings must match. contains is case-sensitive.
        if (Build.MANUFACTURER.contains("Google") &&
            Build.HARDWARE.contains("ranchu") &&
            Build.BOARD.contains("goldfish")) {
            flag = flag | 0x2; // QEmu
        }

        if (Build.MANUFACTURER.contains("Genymobile") &&
            Build.HARDWARE.contains("vbox")) {
            flag = flag | 0x4; // Vbox
        }

        // A device with a radio and a reported battery capacity is not flagged
        String radioVersion = Build.getRadioVersion();
        // The battery is read only when a radio version is present. A positive capacity returns
        // early without 0x1.
        if (radioVersion != null && !radioVersion.isEmpty()) {

            BatteryManager batteryManager = (BatteryManager) context
                .getSystemService(Context.BATTERY_SERVICE);

            int capacity = batteryManager
                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

            if (capacity > 0)
                return flag;
        }

        // Example: Genymobile with vbox hardware and no radio version gives 0x4|0x1 = 5.
        flag = flag | 0x1;

        return flag;
    }
}
