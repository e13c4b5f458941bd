/*
 * Supplies a ResourceMapper for dependency injection by calling
 * AccountEntryModule.provideFailureMapper with a Context taken from its provider. get() resolves
 * the Context and asks the module again on every call, and the static provideFailureMapper lets
 * callers that already hold a module and Context skip the factory instance.
 */
package ru.evtatia.sdk.auth.di.account;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import ru.evtatia.sdk.auth.utils.ResourceMapper;

import dagger.internal.Factory;

public final class AccountEntryModule_ProvideFailureMapperFactory implements Factory<ResourceMapper> {
    public final AccountEntryModule module;

    public final Provider<Context> contextProvider;

    public AccountEntryModule_ProvideFailureMapperFactory(AccountEntryModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ResourceMapper get() {
        return provideFailureMapper(module, contextProvider.get());
    }

    public static AccountEntryModule_ProvideFailureMapperFactory create(AccountEntryModule module,
            Provider<Context> contextProvider) {
        return new AccountEntryModule_ProvideFailureMapperFactory(module, contextProvider);
    }

    public static ResourceMapper provideFailureMapper(AccountEntryModule instance, Context context) {
        ResourceMapper mapper = instance.provideFailureMapper(context);
        // Throws a NullPointerException if the module returned null, so a null mapper never
        // reaches an injection site.
        Preconditions.checkNotNullFromProvides(mapper);
        return mapper;
    }
}
