/*
 * Registers sixteen system broadcast actions, each with its own bit.
 */
package app.device;

public final class BroadcastActionFilters extends ActionBitRegistry {

    public BroadcastActionFilters() {

        // Call order sets each mask: TIME_TICK gets 1, TIME_SET 2, TIMEZONE_CHANGED 4, and
        // ACTION_SHUTDOWN, the sixteenth, gets 1L<<15. Inserting or reordering a line changes
        // every later mask.
        assignBit("android.intent.action.TIME_TICK");
        assignBit("android.intent.action.TIME_SET");
        assignBit("android.intent.action.TIMEZONE_CHANGED");
        assignBit("android.intent.action.BOOT_COMPLETED");
        assignBit("android.intent.action.PACKAGE_ADDED");
        assignBit("android.intent.action.PACKAGE_CHANGED");
        assignBit("android.intent.action.PACKAGE_REMOVED");
        assignBit("android.intent.action.PACKAGE_RESTARTED");
        assignBit("android.intent.action.PACKAGE_DATA_CLEARED");
        assignBit("android.intent.action.PACKAGES_SUSPENDED");
        assignBit("android.intent.action.PACKAGES_UNSUSPENDED");
        assignBit("android.intent.action.UID_REMOVED");
        assignBit("android.intent.action.BATTERY_CHANGED");
        assignBit("android.intent.action.ACTION_POWER_CONNECTED");
        assignBit("android.intent.action.ACTION_POWER_DISCONNECTED");
        assignBit("android.intent.action.ACTION_SHUTDOWN");
    }
}
