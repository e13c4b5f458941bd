/*
 * Supplies the ActivityFragmentFactory for dependency injection. get() first resolves a map from
 * class keys to Fragment providers, then hands it to
 * AccountEntryModule.providesAuthEntryActivityFragmentFactory and null-checks the result. The map
 * holds providers rather than fragments, so no Fragment is created here; a fragment appears only
 * when one of the map's providers has get() called on it.
 */
package ru.evtatia.sdk.auth.di.account;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import java.util.Map;

import dagger.internal.Preconditions;

import ru.evtatia.sdk.auth.di.ActivityFragmentFactory;

import dagger.internal.Factory;

public final class AccountEntryModule_ProvidesAuthEntryActivityFragmentFactoryFactory implements Factory<ActivityFragmentFactory> {
    public final AccountEntryModule module;
    /**
     * Keys are classes and the values supply fragments lazily; the map itself is fetched again on
     * every get().
     */
    public final Provider<Map<Class<?>, Provider<Fragment>>> fragmentFactoryMapProvider;

    public AccountEntryModule_ProvidesAuthEntryActivityFragmentFactoryFactory(AccountEntryModule module,
                                                                              Provider<Map<Class<?>, Provider<Fragment>>> fragmentFactoryMapProvider
    ) {
        this.module = module;
        this.fragmentFactoryMapProvider = fragmentFactoryMapProvider;
    }

    @Override
    public ActivityFragmentFactory get() {
        return providesAuthEntryActivityFragmentFactory(module,
                fragmentFactoryMapProvider.get());
    }

    public static AccountEntryModule_ProvidesAuthEntryActivityFragmentFactoryFactory create(AccountEntryModule module,
                                                                                           Provider<Map<Class<?>, Provider<Fragment>>> fragmentFactoryMapProvider
    ) {
        return new AccountEntryModule_ProvidesAuthEntryActivityFragmentFactoryFactory(module,
                fragmentFactoryMapProvider);
    }

    public static ActivityFragmentFactory providesAuthEntryActivityFragmentFactory(AccountEntryModule instance,
                                                                                   Map<Class<?>, Provider<Fragment>> fragmentFactoryMap
    ) {
        ActivityFragmentFactory factory = instance.providesAuthEntryActivityFragmentFactory(fragmentFactoryMap);
        // A null from the module raises an exception here instead of being injected.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
