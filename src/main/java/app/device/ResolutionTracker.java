/*
 * Holds a mutable set of pending objects and one repeated key.
 */
package app.device;

import java.util.HashSet;
import java.util.Set;

public final class ResolutionTracker {
    public final Set<Object> pending = new HashSet<>();
    public Object repeatedKey;
}
