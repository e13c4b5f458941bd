/*
 * Dagger factory that builds a PaymentLoader from seven dependencies. Five are the same kinds the
 * card factories use: config holder, data contract, interactor, mapper and repository. The other
 * two are a features handler and an auth handler. Each get call reads every provider once, in that
 * order, and passes the results positionally to the PaymentLoader constructor. Nothing is cached,
 * so every call creates a new loader.
 */
package app.spay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentLoaderFactory implements Factory {
    public final MetricFacadeHolder metricFacadeHolder;
    public final Provider dataContractProvider;
    public final PaymentContractFactory interactorProvider;
    public final Provider mapperProvider;
    public final Provider repositoryProvider;
    public final Provider featuresHandlerProvider;
    public final Provider authHandlerProvider;

    /**
     * procesContract fills dataContractProvider and featruesHandler fills featuresHandlerProvider.
     * The other parameters go to the fields whose names they share.
     */
    public PaymentLoaderFactory(MetricFacadeHolder metricFacadeHolder, Provider procesContract, PaymentContractFactory interactor, Provider mapperDep, Provider repositoryDep, Provider featruesHandler, Provider authHandler) {
        this.metricFacadeHolder = metricFacadeHolder;
        this.dataContractProvider = procesContract;
        this.interactorProvider = interactor;
        this.mapperProvider = mapperDep;
        this.repositoryProvider = repositoryDep;
        this.featuresHandlerProvider = featruesHandler;
        this.authHandlerProvider = authHandler;
    }

    @Override
    public final Object get() {
        // Each cast assumes the provider supplies the matching type. A mismatch surfaces here as
        // ClassCastException.
        ConfigHolder holder = (ConfigHolder) metricFacadeHolder.get();
        DataContract contract = (DataContract) dataContractProvider.get();
        PaymentInteractor interactor = (PaymentInteractor) interactorProvider.get();
        MapperDep mapper = (MapperDep) mapperProvider.get();
        RepositoryDep repository = (RepositoryDep) repositoryProvider.get();
        FeaturesHandler handler = (FeaturesHandler) featuresHandlerProvider.get();
        AuthHandler authHandler = (AuthHandler) authHandlerProvider.get();
        return new PaymentLoader(holder, contract, interactor, mapper, repository, handler, authHandler);
    }
}
