/*
 * Builds the application-wide dependency graph by hand in its constructor. The Context,
 * TestParameters and client secret become InstanceFactory bindings, and every other binding except
 * repositoryFactory is a module factory wrapped in DoubleCheck.provider. Factories are created in
 * dependency order. Storage feeds token, database, payment options, app info and parameters, and
 * the dispatcher feeds the coroutine scope and sberPayApi. Config feeds payment config, which
 * joins payment and failures to feed sbpContext. No dependency is built here; each is made on its
 * first get() and then reused. The providers are public so SbpPaymentComponent can share these
 * same cached instances.
 */
package ru.evtatia.sdk.kassa.payments.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.config.ConfigModule;
import ru.evtatia.sdk.kassa.payments.config.ConfigRepositoryFactory;
import ru.evtatia.sdk.kassa.payments.di.module.AppInfoFactory;
import ru.evtatia.sdk.kassa.payments.di.module.AppModule;
import ru.evtatia.sdk.kassa.payments.di.module.AuthFactory;
import ru.evtatia.sdk.kassa.payments.di.module.AuthModule;
import ru.evtatia.sdk.kassa.payments.di.module.CommonModule;
import ru.evtatia.sdk.kassa.payments.di.module.CoroutineScopeFactory;
import ru.evtatia.sdk.kassa.payments.di.module.DatabaseFactory;
import ru.evtatia.sdk.kassa.payments.di.module.DispatcherFactory;
import ru.evtatia.sdk.kassa.payments.di.module.FailuresFactory;
import ru.evtatia.sdk.kassa.payments.di.module.HttpApiFactory;
import ru.evtatia.sdk.kassa.payments.di.module.HttpModule;
import ru.evtatia.sdk.kassa.payments.di.module.LogoutModule;
import ru.evtatia.sdk.kassa.payments.di.module.NetworkModule;
import ru.evtatia.sdk.kassa.payments.di.module.OkHttpClientFactory;
import ru.evtatia.sdk.kassa.payments.di.module.ParametersFactory;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentConfigFactory;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentFactory;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentOptionsFactory;
import ru.evtatia.sdk.kassa.payments.di.module.PreferencesFactory;
import ru.evtatia.sdk.kassa.payments.di.module.RepositoryFactory;
import ru.evtatia.sdk.kassa.payments.di.module.SberPayApiFactory;
import ru.evtatia.sdk.kassa.payments.di.module.SberPayAuthFactory;
import ru.evtatia.sdk.kassa.payments.di.module.SberPayRepositoryFactory;
import ru.evtatia.sdk.kassa.payments.di.module.SbpContextFactory;
import ru.evtatia.sdk.kassa.payments.di.module.SbpDependencyFactory;
import ru.evtatia.sdk.kassa.payments.di.module.SbpRepositoryFactory;
import ru.evtatia.sdk.kassa.payments.di.module.ServiceModule;
import ru.evtatia.sdk.kassa.payments.di.module.SessionFactory;
import ru.evtatia.sdk.kassa.payments.di.module.SessionModule;
import ru.evtatia.sdk.kassa.payments.di.module.StorageFactory;
import ru.evtatia.sdk.kassa.payments.di.module.StorageModule;
import ru.evtatia.sdk.kassa.payments.di.module.TmxFactory;
import ru.evtatia.sdk.kassa.payments.di.module.TokenFactory;
import ru.evtatia.sdk.kassa.payments.di.module.TokenModule;
import ru.evtatia.sdk.kassa.payments.di.module.TokenizerFactory;
import ru.evtatia.sdk.kassa.payments.di.module.UserFactory;
import ru.evtatia.sdk.kassa.payments.di.module.EvtaTiaFactory;

public final class AppComponent {
    public final Context context;
    public final TestParameters testParameters;
    public final AppModule appModule;
    public final Factory contextFactory;
    public final Provider storageProvider;
    public final Provider tokenProvider;
    public final Factory testParametersFactory;
    public final Provider httpApiProvider;
    public final Provider dispatcherProvider;
    public final Provider coroutineScopeProvider;
    public final Provider preferencesProvider;
    public final Provider databaseProvider;
    public final Provider paymentOptionsProvider;
    /**
     * Kept as the bare factory rather than a DoubleCheck provider, so each get() reaches
     * RepositoryFactory itself. The tokenizer, session and user factories all share this factory.
     */
    public final RepositoryFactory repositoryFactory;
    public final Provider tokenizerProvider;
    public final Provider appInfoProvider;
    public final Provider authProvider;
    public final Provider sberPayRepositoryProvider;
    public final Provider sbpRepositoryProvider;
    public final Provider sessionProvider;
    public final Provider userProvider;
    public final Provider parametersProvider;
    public final Provider okHttpClientProvider;
    public final Provider failuresProvider;
    public final Provider configRepositoryProvider;
    public final Provider paymentConfigProvider;
    public final Factory clientSecretFactory;
    public final Provider paymentProvider;
    public final Provider sbpContextProvider;
    public final Provider sberPayApiProvider;
    public final Provider tmxProvider;
    public final Provider evtaTiaProvider;
    public final Provider sbpDependencyProvider;
    public final Provider sberPayAuthProvider;

    /**
     * Each module is handed only to the factories that call it, and appModule is also kept in a
     * field. The constructor builds factories and providers but invokes no provide method, so it
     * cannot fail on a dependency's own construction.
     */
    public AppComponent(AppModule appModule, ServiceModule serviceModule, NetworkModule networkModule, StorageModule storageModule, AuthModule authModule, CommonModule commonModule, ConfigModule configModule, TokenModule tokenModule, SessionModule sessionModule, HttpModule httpModule, LogoutModule logoutModule, Context context, TestParameters testParameters, String clientSecret) {
        this.context = context;
        this.testParameters = testParameters;
        this.appModule = appModule;
        // Every factory that needs the Context reads it through this one binding, which always
        // returns the same instance.
        Factory contextFactory = InstanceFactory.create(context);
        this.contextFactory = contextFactory;
        // Storage comes first because the token, database, payment options, app info and
        // parameters factories all take storageProvider. DoubleCheck makes them share one storage
        // object.
        StorageFactory storageFactory = new StorageFactory(httpModule, contextFactory);
        Provider storageProvider = DoubleCheck.provider(storageFactory);
        this.storageProvider = storageProvider;
        TokenFactory tokenFactory = new TokenFactory(storageModule, storageProvider);
        Provider tokenProvider = DoubleCheck.provider(tokenFactory);
        this.tokenProvider = tokenProvider;
        Factory testParametersFactory = InstanceFactory.create(testParameters);
        this.testParametersFactory = testParametersFactory;
        HttpApiFactory httpApiFactory = new HttpApiFactory(commonModule, contextFactory, testParametersFactory);
        Provider httpApiProvider = DoubleCheck.provider(httpApiFactory);
        this.httpApiProvider = httpApiProvider;
        // The dispatcher must exist before the coroutine scope and sberPayApi factories, both of
        // which take dispatcherProvider.
        DispatcherFactory dispatcherFactory = new DispatcherFactory(networkModule);
        Provider dispatcherProvider = DoubleCheck.provider(dispatcherFactory);
        this.dispatcherProvider = dispatcherProvider;
        CoroutineScopeFactory coroutineScopeFactory = new CoroutineScopeFactory(networkModule, dispatcherProvider);
        Provider coroutineScopeProvider = DoubleCheck.provider(coroutineScopeFactory);
        this.coroutineScopeProvider = coroutineScopeProvider;
        PreferencesFactory preferencesFactory = new PreferencesFactory(commonModule, contextFactory);
        Provider preferencesProvider = DoubleCheck.provider(preferencesFactory);
        this.preferencesProvider = preferencesProvider;
        DatabaseFactory databaseFactory = new DatabaseFactory(storageModule, storageProvider);
        Provider databaseProvider = DoubleCheck.provider(databaseFactory);
        this.databaseProvider = databaseProvider;
        PaymentOptionsFactory paymentOptionsFactory = new PaymentOptionsFactory(storageModule, storageProvider, testParametersFactory, contextFactory);
        Provider paymentOptionsProvider = DoubleCheck.provider(paymentOptionsFactory);
        this.paymentOptionsProvider = paymentOptionsProvider;
        RepositoryFactory repositoryFactory = new RepositoryFactory(serviceModule, contextFactory, testParametersFactory);
        this.repositoryFactory = repositoryFactory;
        TokenizerFactory tokenizerFactory = new TokenizerFactory(tokenModule, repositoryFactory);
        Provider tokenizerProvider = DoubleCheck.provider(tokenizerFactory);
        this.tokenizerProvider = tokenizerProvider;
        AppInfoFactory appInfoFactory = new AppInfoFactory(storageModule, storageProvider);
        Provider appInfoProvider = DoubleCheck.provider(appInfoFactory);
        this.appInfoProvider = appInfoProvider;
        AuthFactory authFactory = new AuthFactory(tokenModule, contextFactory, appInfoProvider);
        Provider authProvider = DoubleCheck.provider(authFactory);
        this.authProvider = authProvider;
        // The sberPay and sbp repository factories receive the same cached tokenizer and auth
        // providers, so both build on one tokenizer and one auth instance.
        SberPayRepositoryFactory sberPayRepositoryFactory = new SberPayRepositoryFactory(tokenModule, tokenizerProvider, authProvider);
        Provider sberPayRepositoryProvider = DoubleCheck.provider(sberPayRepositoryFactory);
        this.sberPayRepositoryProvider = sberPayRepositoryProvider;
        SbpRepositoryFactory sbpRepositoryFactory = new SbpRepositoryFactory(tokenModule, tokenizerProvider, authProvider);
        Provider sbpRepositoryProvider = DoubleCheck.provider(sbpRepositoryFactory);
        this.sbpRepositoryProvider = sbpRepositoryProvider;
        // Session needs both repositories plus repositoryFactory, so it must follow them. It must
        // also precede the user, payment and sberPayAuth factories, which all take
        // sessionProvider.
        SessionFactory sessionFactory = new SessionFactory(sessionModule, repositoryFactory, sberPayRepositoryProvider, sbpRepositoryProvider);
        Provider sessionProvider = DoubleCheck.provider(sessionFactory);
        this.sessionProvider = sessionProvider;
        UserFactory userFactory = new UserFactory(logoutModule, sessionProvider, repositoryFactory, testParametersFactory);
        Provider userProvider = DoubleCheck.provider(userFactory);
        this.userProvider = userProvider;
        ParametersFactory parametersFactory = new ParametersFactory(storageModule, testParametersFactory, storageProvider);
        Provider parametersProvider = DoubleCheck.provider(parametersFactory);
        this.parametersProvider = parametersProvider;
        OkHttpClientFactory okHttpClientFactory = new OkHttpClientFactory(authModule, contextFactory, testParametersFactory);
        Provider okHttpClientProvider = DoubleCheck.provider(okHttpClientFactory);
        this.okHttpClientProvider = okHttpClientProvider;
        FailuresFactory failuresFactory = new FailuresFactory(commonModule);
        Provider failuresProvider = DoubleCheck.provider(failuresFactory);
        this.failuresProvider = failuresProvider;
        // The config repository is the last of its chain, so parameters, okHttpClient and failures
        // must be ready first. DoubleCheck keeps the first successful ConfigRepositoryFactory
        // result, so later reads do not rebuild it.
        ConfigRepositoryFactory configRepositoryFactory = new ConfigRepositoryFactory(configModule, contextFactory, parametersProvider, testParametersFactory, okHttpClientProvider, failuresProvider);
        Provider configRepositoryProvider = DoubleCheck.provider(configRepositoryFactory);
        this.configRepositoryProvider = configRepositoryProvider;
        // paymentConfig reads through the cached config repository, so it sees the same
        // ConfigRepository as every other reader of configRepositoryProvider.
        PaymentConfigFactory paymentConfigFactory = new PaymentConfigFactory(authModule, testParametersFactory, configRepositoryProvider);
        Provider paymentConfigProvider = DoubleCheck.provider(paymentConfigFactory);
        this.paymentConfigProvider = paymentConfigProvider;
        // InstanceFactory.create throws NullPointerException for a null instance, so clientSecret,
        // like context and testParameters, must be non-null.
        Factory clientSecretFactory = InstanceFactory.create(clientSecret);
        this.clientSecretFactory = clientSecretFactory;
        PaymentFactory paymentFactory = new PaymentFactory(authModule, contextFactory, testParametersFactory, clientSecretFactory, this.sessionProvider);
        Provider paymentProvider = DoubleCheck.provider(paymentFactory);
        this.paymentProvider = paymentProvider;
        // sbpContext combines payment config, payment and failures; SbpPaymentComponent reuses
        // this one provider for three of its chains.
        SbpContextFactory sbpContextFactory = new SbpContextFactory(commonModule, paymentConfigProvider, paymentProvider, failuresProvider);
        Provider sbpContextProvider = DoubleCheck.provider(sbpContextFactory);
        this.sbpContextProvider = sbpContextProvider;
        SberPayApiFactory sberPayApiFactory = new SberPayApiFactory(networkModule, dispatcherProvider);
        Provider sberPayApiProvider = DoubleCheck.provider(sberPayApiFactory);
        this.sberPayApiProvider = sberPayApiProvider;
        // tmx and evtaTia take no providers, only their modules, so nothing earlier in the
        // sequence has to exist for them.
        TmxFactory tmxFactory = new TmxFactory(networkModule);
        Provider tmxProvider = DoubleCheck.provider(tmxFactory);
        this.tmxProvider = tmxProvider;
        EvtaTiaFactory evtaTiaFactory = new EvtaTiaFactory(commonModule);
        Provider evtaTiaProvider = DoubleCheck.provider(evtaTiaFactory);
        this.evtaTiaProvider = evtaTiaProvider;
        SbpDependencyFactory sbpDependencyFactory = new SbpDependencyFactory(commonModule, contextFactory);
        Provider sbpDependencyProvider = DoubleCheck.provider(sbpDependencyFactory);
        this.sbpDependencyProvider = sbpDependencyProvider;
        // sberPayAuth takes the same inputs as paymentFactory but has its own DoubleCheck
        // provider, so its cached object is kept separately from paymentProvider's.
        SberPayAuthFactory sberPayAuthFactory = new SberPayAuthFactory(authModule, contextFactory, testParametersFactory, clientSecretFactory, this.sessionProvider);
        Provider sberPayAuthProvider = DoubleCheck.provider(sberPayAuthFactory);
        this.sberPayAuthProvider = sberPayAuthProvider;
    }
}
