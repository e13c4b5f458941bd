/*
 * Dagger factory that assembles a CardPaymentProcessor from seventeen dependencies. The
 * constructor only stores the providers. Each get call then asks every one of them for its value
 * once, casts it to the type the processor expects, and passes all seventeen positionally in a
 * fixed order. Nothing is cached here, so each call builds a new processor, and any sharing of the
 * dependencies comes from how the providers themselves are scoped.
 */
package app.spay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFactory implements Factory {
    public final Provider repositoryProvider;
    public final Provider dataContractProvider;
    public final Provider mapperProvider;
    public final MetricFacadeHolder metricFacadeHolder;
    public final PaymentContractFactory interactorProvider;
    public final Provider authHandlerProvider;
    /**
     * This field, the next six, and loggerSourceProvider are typed as specific source classes
     * rather than Provider. Each is still only read through get, and get casts its result to a
     * different type. For example, this ViewFactory yields a ConfigSource, and
     * balanceSourceProvider's NetworkSource yields a BalanceSource.
     */
    public final ViewFactory configSourceProvider;
    public final NetworkSource balanceSourceProvider;
    public final ModelSource settingsSourceProvider;
    public final CacheSource paymentStoreProvider;
    public final UiSource configStoreProvider;
    public final RouterSource loaderStateProvider;
    public final ClockSource tokenSourceProvider;
    public final Provider featuresHandlerProvider;
    public final Provider cardContextProvider;
    public final Provider bnplStepProvider;
    public final AnalyticsSource loggerSourceProvider;

    /**
     * Each parameter is stored in the field of matching position. No provider is queried until get
     * is called.
     */
    public PaymentFactory(Provider repositoryDep, Provider dataContractProvider, Provider mapperDep, MetricFacadeHolder metricFacadeHolder,
                          PaymentContractFactory interactor, Provider authHandlerDelegate, ViewFactory configSourceDep, NetworkSource balanceSourceDep,
                          ModelSource settingsSourceDep, CacheSource paymentStoreDep, UiSource configStoreDelegate, RouterSource loaderStateDep,
                          ClockSource tokenSourceDep, Provider featuresHandlerDelegate, Provider cardContextDep, Provider bnplStepDep, AnalyticsSource loggerSourceDep2) {
        this.repositoryProvider = repositoryDep;
        this.dataContractProvider = dataContractProvider;
        this.mapperProvider = mapperDep;
        this.metricFacadeHolder = metricFacadeHolder;
        this.interactorProvider = interactor;
        this.authHandlerProvider = authHandlerDelegate;
        this.configSourceProvider = configSourceDep;
        this.balanceSourceProvider = balanceSourceDep;
        this.settingsSourceProvider = settingsSourceDep;
        this.paymentStoreProvider = paymentStoreDep;
        this.configStoreProvider = configStoreDelegate;
        this.loaderStateProvider = loaderStateDep;
        this.tokenSourceProvider = tokenSourceDep;
        this.featuresHandlerProvider = featuresHandlerDelegate;
        this.cardContextProvider = cardContextDep;
        this.bnplStepProvider = bnplStepDep;
        this.loggerSourceProvider = loggerSourceDep2;
    }

    @Override
    public final Object get() {
        // Every cast assumes its provider yields the expected type. A wrong binding fails with
        // ClassCastException at that step, before the processor is constructed.
        RepositoryDep repository = (RepositoryDep) this.repositoryProvider.get();
        DataContract dataContract = (DataContract) dataContractProvider.get();
        MapperDep mapper = (MapperDep) mapperProvider.get();
        ConfigHolder configHolder = (ConfigHolder) metricFacadeHolder.get();
        PaymentInteractor interactor = (PaymentInteractor) interactorProvider.get();
        AuthHandler authHandler = (AuthHandler) authHandlerProvider.get();
        ConfigSource configSource = (ConfigSource) configSourceProvider.get();
        BalanceSource balanceSource = (BalanceSource) balanceSourceProvider.get();
        SettingsSource settingsSource = (SettingsSource) settingsSourceProvider.get();
        PaymentStore paymentStore = (PaymentStore) paymentStoreProvider.get();
        ConfigStore configStore = (ConfigStore) configStoreProvider.get();
        LoaderState loaderState = (LoaderState) loaderStateProvider.get();
        TokenSource tokenSource = (TokenSource) tokenSourceProvider.get();
        FeaturesHandler featuresHandler = (FeaturesHandler) featuresHandlerProvider.get();
        CardContext cardContext = (CardContext) cardContextProvider.get();
        BnplStep bnplStep = (BnplStep) bnplStepProvider.get();
        LoggerSource loggerSource = (LoggerSource) loggerSourceProvider.get();
        // Arguments are passed positionally, so this order must mirror the CardPaymentProcessor
        // constructor's parameter list exactly. A new dependency needs a field, a constructor
        // parameter and a slot here.
        return new CardPaymentProcessor(repository, dataContract, mapper, configHolder, interactor, authHandler, configSource, balanceSource, settingsSource,
                paymentStore, configStore, loaderState, tokenSource, featuresHandler, cardContext, bnplStep, loggerSource);
    }
}
