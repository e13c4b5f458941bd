/*
 * Dagger factory for the AudioPlayer binding: get() calls provideAudioPlayer on the held module
 * and passes the result through Preconditions.checkNotNull, so a null result fails with a
 * NullPointerException.
 */
package com.privinix.spinthebottle.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
    private final ModelModule module;

    public ModelModule_ProvideAudioPlayerFactory(ModelModule module) {
        this.module = module;
    }

    /**
     * Each call builds through the module again; any reuse comes from the component's scoping.
     */
    @Override
    public AudioPlayer get() {
        return Preconditions.checkNotNull(
                module.provideAudioPlayer(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AudioPlayer> create(ModelModule module) {
        return new ModelModule_ProvideAudioPlayerFactory(module);
    }
}
