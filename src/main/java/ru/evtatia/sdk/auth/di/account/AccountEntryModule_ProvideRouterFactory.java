/*
 * Supplies the Router for dependency injection, where each get() call delegates to
 * AccountEntryModule.provideRouter and passes the result through a null check.
 */
package ru.evtatia.sdk.auth.di.account;

import dagger.internal.Preconditions;

import ru.evtatia.sdk.auth.router.Router;

import dagger.internal.Factory;

public final class AccountEntryModule_ProvideRouterFactory implements Factory<Router> {
    public final AccountEntryModule module;

    public AccountEntryModule_ProvideRouterFactory(AccountEntryModule module) {
        this.module = module;
    }

    @Override
    public Router get() {
        return provideRouter(module);
    }

    /**
     * Only stores the module, so no Router is built until get() is called.
     */
    public static AccountEntryModule_ProvideRouterFactory create(AccountEntryModule module) {
        return new AccountEntryModule_ProvideRouterFactory(module);
    }

    public static Router provideRouter(AccountEntryModule instance) {
        Router router = instance.provideRouter();
        Preconditions.checkNotNullFromProvides(router);
        return router;
    }
}
