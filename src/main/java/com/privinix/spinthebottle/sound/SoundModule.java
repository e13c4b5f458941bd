/*
 * provideSoundManager builds a new SoundManager each time it is invoked.
 */
package com.privinix.spinthebottle.sound;

import dagger.Module;
import dagger.Provides;

@Module
public class SoundModule {

    @Provides
    SoundManager provideSoundManager() {
        return new SoundManager();
    }
}
