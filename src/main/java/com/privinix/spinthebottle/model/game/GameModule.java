/*
 * Declares how the game models are built: each is created with its no-argument constructor and
 * marked @Singleton, so one instance per component is shared.
 */
package com.privinix.spinthebottle.model.game;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class GameModule {

    @Provides
    @Singleton
    GameModel provideGameModel() {
        return new GameModel();
    }

    @Provides
    @Singleton
    OwnUserInfo provideOwnUserInfo() {
        return new OwnUserInfo();
    }

    @Provides
    @Singleton
    PlayerModels providePlayerModels() {
        return new PlayerModels();
    }

    @Provides
    @Singleton
    KissModel provideKissModel() {
        return new KissModel();
    }
}
