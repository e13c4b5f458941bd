/*
 * Dagger module that supplies a singleton-scoped GiftsModel, built by its constructor, which
 * injects itself.
 */
package com.privinix.spinthebottle.model.gift;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class GiftsModule {
    @Provides
    @Singleton
    GiftsModel provideGiftsModel() {
        return new GiftsModel();
    }
}
