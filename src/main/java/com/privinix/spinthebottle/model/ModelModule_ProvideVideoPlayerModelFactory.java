/*
 * Dagger factory for the YoutubePlayer binding, named after the provideVideoPlayerModel method it
 * calls; a null result from that method fails with a NullPointerException.
 */
package com.privinix.spinthebottle.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideVideoPlayerModelFactory implements Factory<YoutubePlayer> {
    private final ModelModule module;

    public ModelModule_ProvideVideoPlayerModelFactory(ModelModule module) {
        this.module = module;
    }

    /**
     * Every get() runs the module method again; one shared player needs the component's scoping.
     */
    @Override
    public YoutubePlayer get() {
        return Preconditions.checkNotNull(
                module.provideVideoPlayerModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<YoutubePlayer> create(ModelModule module) {
        return new ModelModule_ProvideVideoPlayerModelFactory(module);
    }
}
