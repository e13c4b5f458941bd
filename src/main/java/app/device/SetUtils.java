/*
 * Builds a HashSet from varargs, sized to the argument count. Duplicate arguments collapse into
 * one entry.
 */
package app.device;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SetUtils {

    public static HashSet newHashSetOf(Object ... permissions) {
        HashSet set = new HashSet<>(permissions.length);
        set.addAll(Arrays.asList(permissions));
        return set;
    }
}
