/*
 * Dagger factory that builds a ConfigRepository on demand. It pulls a Context, metrics parameters,
 * test parameters, an OkHttpClient and a failure mapper from the providers it holds and passes
 * them to ConfigModule.provideConfigRepository. It keeps no result, so any caching comes from
 * whatever wraps it; AppComponent wraps it in DoubleCheck.
 */
package ru.evtatia.sdk.kassa.payments.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.evtatia.sdk.kassa.payments.api.failures.FailureMapper;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.metrics.MetricsParameters;

public final class ConfigRepositoryFactory implements Factory {
    public final Factory contextFactory;
    public final Provider parametersProvider;
    public final Factory testParametersFactory;
    public final Provider okHttpClientProvider;
    public final dagger.internal.Provider failuresProvider;

    public ConfigRepositoryFactory(ConfigModule module, Factory contextFactory, Provider parametersProvider, Factory testParametersFactory, Provider okHttpClientProvider, dagger.internal.Provider failuresProvider) {
        this.contextFactory = contextFactory;
        this.parametersProvider = parametersProvider;
        this.testParametersFactory = testParametersFactory;
        this.okHttpClientProvider = okHttpClientProvider;
        this.failuresProvider = failuresProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Each call resolves all five dependencies again and calls the static provider method.
        // checkNotNullFromProvides turns a null repository into a NullPointerException instead of
        // returning it to the caller.
        return (ConfigRepository) Preconditions.checkNotNullFromProvides(ConfigModule.provideConfigRepository((Context) this.contextFactory.get(), (MetricsParameters) this.parametersProvider.get(), (TestParameters) this.testParametersFactory.get(), (OkHttpClient) this.okHttpClientProvider.get(), (FailureMapper) this.failuresProvider.get()));
    }
}
