/*
 * Supplies the ProcessMapper for dependency injection by calling
 * AccountEntryModule.provideProcessMapper, which needs no other dependencies. get() and the static
 * provideProcessMapper follow the same path, so a caller holding only the module can skip creating
 * a factory instance.
 */
package ru.evtatia.sdk.auth.di.account;

import dagger.internal.Preconditions;

import ru.evtatia.sdk.auth.router.ProcessMapper;

import dagger.internal.Factory;

public final class AccountEntryModule_ProvideProcessMapperFactory implements Factory<ProcessMapper> {
    public final AccountEntryModule module;

    public AccountEntryModule_ProvideProcessMapperFactory(AccountEntryModule module) {
        this.module = module;
    }

    @Override
    public ProcessMapper get() {
        return provideProcessMapper(module);
    }

    public static AccountEntryModule_ProvideProcessMapperFactory create(AccountEntryModule module) {
        return new AccountEntryModule_ProvideProcessMapperFactory(module);
    }

    public static ProcessMapper provideProcessMapper(AccountEntryModule instance) {
        ProcessMapper mapper = instance.provideProcessMapper();
        // A null from the module throws here instead of being injected.
        Preconditions.checkNotNullFromProvides(mapper);
        return mapper;
    }
}
