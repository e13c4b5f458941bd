/*
 * A ContextWrapper that builds its dependency graph when it is constructed. It creates the signal
 * subcomponent, fetches the registry from that subcomponent's module, and registers the
 * subcomponent in it under the SignalModule class key. It then keeps the registry as graph.
 */
package app.device;

import android.content.Context;
import android.content.ContextWrapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ContextComponent extends ContextWrapper implements FeatureKey {

    public final ComponentRegistry graph;

    public ContextComponent(Context base) {
        super(base);

        // DoubleCheck memoizes the provider, so createSubcomponent runs once here.
        Provider<SignalComponent> signalFactory = DoubleCheck.provider((Provider<SignalComponent>) this::createSubcomponent);
        SignalComponent signalComponent = signalFactory.get();

        // Register SubComponent in Registry Graph
        ComponentRegistry registry = (ComponentRegistry) signalComponent.module.signalMapProvider.get();
        // The single-entry map registers the subcomponent under the SignalModule.class key.
        Map<Object, SignalComponent> singleMap = Collections.singletonMap(SignalModule.class, signalComponent);
        registry.services.putAll(singleMap);

        this.graph = registry;
    }

    public final SignalComponent createSubcomponent() {
        ContextComponent context = Preconditions.checkNotNull(this);
        Preconditions.checkBuilderRequirement(context, ContextComponent.class);
        // The module is given this wrapper as its context.
        SignalModule module = new SignalModule(context);
        return new SignalComponent(module);
    }
}
