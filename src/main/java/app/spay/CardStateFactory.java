/*
 * Dagger factory that builds a CardViewModel from five dependencies. Each get call queries every
 * provider once, in the order config holder, data contract, interactor, mapper, repository, and
 * passes the results straight to the constructor. The factory caches nothing itself, so whether
 * instances are shared depends on how the providers are scoped.
 */
package app.spay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardStateFactory implements Factory {
    public final MetricFacadeHolder metricFacadeHolder;
    public final Provider dataContractProvider;
    public final PaymentContractFactory interactorProvider;
    public final Provider mapperProvider;
    public final Provider repositoryProvider;

    public CardStateFactory(MetricFacadeHolder metricFacadeHolder, Provider provider, PaymentContractFactory interactor, Provider mapperDep, Provider repositoryDep) {
        this.metricFacadeHolder = metricFacadeHolder;
        this.dataContractProvider = provider;
        this.interactorProvider = interactor;
        this.mapperProvider = mapperDep;
        this.repositoryProvider = repositoryDep;
    }

    @Override
    public final Object get() {
        // Each cast assumes its provider yields the expected type. A mismatch fails here with
        // ClassCastException before anything is built.
        ConfigHolder holder = (ConfigHolder) metricFacadeHolder.get();
        DataContract contract = (DataContract) dataContractProvider.get();
        PaymentInteractor interactor = (PaymentInteractor) interactorProvider.get();
        MapperDep mapper = (MapperDep) mapperProvider.get();
        RepositoryDep repository = (RepositoryDep) repositoryProvider.get();
        return new CardViewModel(holder, contract, interactor, mapper, repository);
    }
}
