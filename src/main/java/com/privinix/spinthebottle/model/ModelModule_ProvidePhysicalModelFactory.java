/*
 * Dagger factory that yields a PhysicalModel from the held module's providePhysicalModel, with
 * Preconditions.checkNotNull turning a null result into a NullPointerException.
 */
package com.privinix.spinthebottle.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvidePhysicalModelFactory implements Factory<PhysicalModel> {
    private final ModelModule module;

    public ModelModule_ProvidePhysicalModelFactory(ModelModule module) {
        this.module = module;
    }

    /**
     * Not cached: each get() constructs through the module, so sharing depends on the component's
     * scoping.
     */
    @Override
    public PhysicalModel get() {
        return Preconditions.checkNotNull(
                module.providePhysicalModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PhysicalModel> create(ModelModule module) {
        return new ModelModule_ProvidePhysicalModelFactory(module);
    }
}
