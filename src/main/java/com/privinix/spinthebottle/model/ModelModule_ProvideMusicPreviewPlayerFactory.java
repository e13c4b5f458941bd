/*
 * Dagger factory for MusicPreviewPlayer: get() asks the stored module's provideMusicPreviewPlayer
 * for an instance and rejects a null one with a NullPointerException.
 */
package com.privinix.spinthebottle.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideMusicPreviewPlayerFactory implements Factory<MusicPreviewPlayer> {
    private final ModelModule module;

    public ModelModule_ProvideMusicPreviewPlayerFactory(ModelModule module) {
        this.module = module;
    }

    /**
     * No caching here, so every get() runs the module method and gets a new player.
     */
    @Override
    public MusicPreviewPlayer get() {
        return Preconditions.checkNotNull(
                module.provideMusicPreviewPlayer(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MusicPreviewPlayer> create(ModelModule module) {
        return new ModelModule_ProvideMusicPreviewPlayerFactory(module);
    }
}
