/*
 * Gives each registered action name its own single-bit long mask, in the order of registration, so
 * several actions can be ORed into one flag word.
 */
package app.device;

import java.util.HashMap;

public abstract class ActionBitRegistry {
    public final HashMap bitsByName = new HashMap<>();

    public final void assignBit(String actionName) {

        // The bit index is the map size before the put: the first name gets 1, the second 2, the
        // third 4.
        this.bitsByName.put(actionName, 1L << this.bitsByName.size());
    }

}
