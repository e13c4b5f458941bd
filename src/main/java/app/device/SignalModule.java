/*
 * Wires the Dagger providers for one ContextComponent. An instance factory for the component backs
 * two memoized providers. Both feed InfoProviderFactory, whose memoized result is the one entry in
 * a map that a memoized MapProvider serves.
 */
package app.device;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;

import javax.inject.Provider;

public final class SignalModule {

    public final Factory contextFactory;
    public final Provider contextProvider;
    public final Provider contextSupplier;
    public final Provider signalProvider;
    public final Provider signalMapProvider;


    public SignalModule(ContextComponent component) {
        contextFactory = InstanceFactory.create(component);
        // Both DoubleCheck providers wrap the same instance factory, so each yields the same
        // component.
        contextProvider = DoubleCheck.provider((Provider) contextFactory);
        contextSupplier = DoubleCheck.provider((Provider) contextFactory);
        signalProvider = DoubleCheck.provider((Provider) new InfoProviderFactory(contextProvider, contextSupplier));
        // A one-entry map that holds the signal provider under the Object.class key.
        MapFactory.Builder<Object, Object> builder = MapFactory.builder(1);
        builder.put(Object.class, signalProvider);
        signalMapProvider = DoubleCheck.provider((Provider) new MapProvider(builder.build()));
    }

}
