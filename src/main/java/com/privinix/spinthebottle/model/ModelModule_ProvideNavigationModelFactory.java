/*
 * Dagger factory that produces a NavigationModel by calling provideNavigationModel on the module
 * passed to its constructor, throwing a NullPointerException if that returns null.
 */
package com.privinix.spinthebottle.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideNavigationModelFactory implements Factory<NavigationModel> {
    private final ModelModule module;

    public ModelModule_ProvideNavigationModelFactory(ModelModule module) {
        this.module = module;
    }

    /**
     * Calls the module every time; keeping a single instance is left to the component's scoping.
     */
    @Override
    public NavigationModel get() {
        return Preconditions.checkNotNull(
                module.provideNavigationModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NavigationModel> create(ModelModule module) {
        return new ModelModule_ProvideNavigationModelFactory(module);
    }
}
