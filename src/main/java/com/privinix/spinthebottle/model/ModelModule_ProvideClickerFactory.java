/*
 * Dagger factory for Clicker that hands each get() to the held module's provideClicker and turns a
 * null result into a NullPointerException with a fixed message.
 */
package com.privinix.spinthebottle.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideClickerFactory implements Factory<Clicker> {
    private final ModelModule module;

    public ModelModule_ProvideClickerFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public Clicker get() {
        return Preconditions.checkNotNull(
                module.provideClicker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor; each call makes a new factory.
     */
    public static Factory<Clicker> create(ModelModule module) {
        return new ModelModule_ProvideClickerFactory(module);
    }
}
