/*
 * Dagger factory that builds a CardScreenViewModel. It takes the same five dependencies as the
 * card factory plus a validator. Each get call reads all six providers once, in field order, and
 * passes them positionally to the constructor, so a new view model is created per call. The
 * factory caches nothing, and any sharing of dependencies comes from the providers' own scoping.
 */
package app.spay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardViewModelFactory implements Factory {
    public final MetricFacadeHolder metricFacadeHolder;
    public final Provider dataContractProvider;
    public final PaymentContractFactory interactorProvider;
    public final Provider mapperProvider;
    public final Provider repositoryProvider;
    public final Provider validatorProvider;

    public CardViewModelFactory(MetricFacadeHolder metricFacadeHolder, Provider provider, PaymentContractFactory interactor, Provider mapperDep, Provider repositoryDep, Provider validatorDep) {
        this.metricFacadeHolder = metricFacadeHolder;
        this.dataContractProvider = provider;
        this.interactorProvider = interactor;
        this.mapperProvider = mapperDep;
        this.repositoryProvider = repositoryDep;
        this.validatorProvider = validatorDep;
    }

    @Override
    public final Object get() {
        // The casts assume matching provider types. A wrong binding fails here with
        // ClassCastException.
        ConfigHolder holder = (ConfigHolder) metricFacadeHolder.get();
        DataContract contract = (DataContract) dataContractProvider.get();
        PaymentInteractor interactor = (PaymentInteractor) interactorProvider.get();
        MapperDep mapper = (MapperDep) mapperProvider.get();
        RepositoryDep repository = (RepositoryDep) repositoryProvider.get();
        ValidatorDep validator = (ValidatorDep) validatorProvider.get();
        return new CardScreenViewModel(holder, contract, interactor, mapper, repository, validator);
    }
}
