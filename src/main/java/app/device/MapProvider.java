package app.device;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds the feature graph from the module's map of providers.
 */
public final class MapProvider implements Provider<ComponentRegistry> {
    public final Provider<? extends Map> bindings;

    public MapProvider(Provider<? extends Map> bindings) {
        this.bindings = bindings;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ComponentRegistry get() {
        return new ComponentRegistry(bindings.get());
    }
}
