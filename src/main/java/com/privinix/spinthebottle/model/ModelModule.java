/*
 * Declares how a Dagger component builds six model objects: each @Provides method calls the type's
 * no-argument constructor, and @Singleton lets the component keep and reuse one instance per type.
 */
package com.privinix.spinthebottle.model;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ModelModule {

    @Provides
    @Singleton
    PhysicalModel providePhysicalModel() {
        return new PhysicalModel();
    }

    @Provides
    @Singleton
    NavigationModel provideNavigationModel() {
        return new NavigationModel();
    }

    @Provides
    @Singleton
    AudioPlayer provideAudioPlayer() {
        return new AudioPlayer();
    }

    /**
     * The generated factory is named after this method, not after the YoutubePlayer type it
     * returns.
     */
    @Provides
    @Singleton
    YoutubePlayer provideVideoPlayerModel() {
        return new YoutubePlayer();
    }

    @Singleton
    @Provides
    MusicPreviewPlayer provideMusicPreviewPlayer() {
        return new MusicPreviewPlayer();
    }

    @Provides
    @Singleton
    Clicker provideClicker() {
        return new Clicker();
    }
}
