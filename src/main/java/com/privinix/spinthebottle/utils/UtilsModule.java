/*
 * Tells the dependency injector how to build the shared utility objects. Each @Provides method
 * just calls a no-argument constructor. With @Singleton, a component of that scope keeps one
 * instance per provided type, and the per-method Factory classes call these methods.
 */
package com.privinix.spinthebottle.utils;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class UtilsModule {

    @Provides
    @Singleton
    Utils provideUtils() {
        return new Utils();
    }

    @Provides
    @Singleton
    Assets provideAssets() {
        return new Assets();
    }

    @Provides
    @Singleton
    TimeUtils provideTimeUtils() {
        // This works only because UtilsModule sits in the same package as the package-private
        // TimeUtils constructor.
        return new TimeUtils();
    }

    @Provides
    @Singleton
    ActivityTracker provideActivityTracker() {
        return new ActivityTracker();
    }

    @Provides
    @Singleton
    ContentUtils provideContentUtils() {
        return new ContentUtils();
    }

    @Provides
    @Singleton
    ProfileUtils provideProfileUtils() {
        return new ProfileUtils();
    }

    @Provides
    @Singleton
    MarketUtils provideMarketUtils() {
        return new MarketUtils();
    }

    @Provides
    @Singleton
    MediaUtils provideMediaUtils() {
        return new MediaUtils();
    }

    @Provides
    @Singleton
    ActivityMediator provideActivityMediator() {
        return new ActivityMediator();
    }

    @Singleton
    @Provides
    Gson provideGson() {
        // Provides a Gson with default settings; a different configuration would need a builder
        // here.
        return new Gson();
    }

    @Singleton
    @Provides
    UserLinkUtils provideUserLinkUtils() {
        return new UserLinkUtils();
    }

    @Singleton
    @Provides
    IntentUtils provideIntentUtils() {
        return new IntentUtils();
    }
}
