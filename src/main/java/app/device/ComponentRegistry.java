package app.device;

import java.util.HashMap;
import java.util.Map;

/**
 * The feature graph: providers by key, components already built, and the keys being resolved.
 */
public final class ComponentRegistry {
    public final Map<Object, Object> bindings;
    public final Map<Object, Object> services = new HashMap<>();
    public ResolutionTracker resolving;

    public ComponentRegistry(Map<Object, Object> bindings) {
        this.bindings = bindings;
    }

    /** The component for the key: a built one, else what its provider gives; tracks cycles. */
    public Object resolve(Object key) {
        Object service = services.get(key);
        if (service != null) {
            return service;
        }
        resolving = new ResolutionTracker();
        resolving.pending.add(key);
        try {
            Object provider = bindings.get(key);
            if (provider == null) {
                throw new IllegalStateException("Failed to get feature with key = " + key);
            }
            return ((javax.inject.Provider) provider).get();
        } finally {
            resolving = null;
        }
    }
}
