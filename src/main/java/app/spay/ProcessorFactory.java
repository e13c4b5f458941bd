/*
 * Dagger factory that builds a PaymentProcessor from a config holder, a data contract and a
 * mapper.
 */
package app.spay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessorFactory implements Factory {
    public final MetricFacadeHolder holderProvider;
    public final Provider interactorProvider;
    public final Provider mapperProvider;

    /**
     * The holder comes last among the arguments but is stored first. The first provider is kept as
     * interactorProvider, yet get casts its value to DataContract.
     */
    public ProcessorFactory(Provider provider, Provider provider2, MetricFacadeHolder metricFacadeHolder) {
        this.holderProvider = metricFacadeHolder;
        this.interactorProvider = provider;
        this.mapperProvider = provider2;
    }

    @Override
    public final Object get() {
        ConfigHolder holder = (ConfigHolder) holderProvider.get();
        return new PaymentProcessor(holder, (DataContract) interactorProvider.get(), (MapperDep) mapperProvider.get());
    }
}
