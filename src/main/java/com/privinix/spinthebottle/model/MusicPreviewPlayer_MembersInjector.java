/*
 * Dagger members injector that fills eleven fields of an already built MusicPreviewPlayer from the
 * providers it was given. The providers are stored once at construction, and each injectMembers
 * call asks every provider for a value again and writes it straight into the instance. The
 * instance must therefore exist and the providers must be able to produce values at that point.
 * Fields are assigned in constructor-parameter order, with no checks on the values returned.
 */
package com.privinix.spinthebottle.model;

import android.content.Context;
import android.os.Handler;

import com.privinix.spinthebottle.BottlePreferences;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.utils.ContentUtils;
import com.privinix.spinthebottle.utils.TimeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicPreviewPlayer_MembersInjector implements MembersInjector<MusicPreviewPlayer> {
    /**
     * One provider per injected field; whether each get() returns a shared or a new object is
     * decided by the binding behind the provider, not here.
     */
    private final Provider<SocialManager> socialManagerProvider;
    private final Provider<ContentUtils> contentUtilsProvider;
    private final Provider<BottlePreferences> preferencesProvider;
    private final Provider<GameData> gameDataProvider;
    private final Provider<SoundManager> soundManagerProvider;
    private final Provider<ContentModel> contentModelProvider;
    private final Provider<PlayerHolder> playerHolderProvider;
    private final Provider<OwnUserInfo> ownUserInfoProvider;
    private final Provider<TimeUtils> timeUtilsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Handler> handlerProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
     */
    public MusicPreviewPlayer_MembersInjector(
            Provider<SocialManager> socialManagerProvider,
            Provider<ContentUtils> contentUtilsProvider,
            Provider<BottlePreferences> preferencesProvider,
            Provider<GameData> gameDataProvider,
            Provider<SoundManager> soundManagerProvider,
            Provider<ContentModel> contentModelProvider,
            Provider<PlayerHolder> playerHolderProvider,
            Provider<OwnUserInfo> ownUserInfoProvider,
            Provider<TimeUtils> timeUtilsProvider,
            Provider<Context> contextProvider,
            Provider<Handler> handlerProvider) {
        this.socialManagerProvider = socialManagerProvider;
        this.contentUtilsProvider = contentUtilsProvider;
        this.preferencesProvider = preferencesProvider;
        this.gameDataProvider = gameDataProvider;
        this.soundManagerProvider = soundManagerProvider;
        this.contentModelProvider = contentModelProvider;
        this.playerHolderProvider = playerHolderProvider;
        this.ownUserInfoProvider = ownUserInfoProvider;
        this.timeUtilsProvider = timeUtilsProvider;
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Static factory equal to the constructor; it returns the injector typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<MusicPreviewPlayer> create(
            Provider<SocialManager> socialManagerProvider,
            Provider<ContentUtils> contentUtilsProvider,
            Provider<BottlePreferences> preferencesProvider,
            Provider<GameData> gameDataProvider,
            Provider<SoundManager> soundManagerProvider,
            Provider<ContentModel> contentModelProvider,
            Provider<PlayerHolder> playerHolderProvider,
            Provider<OwnUserInfo> ownUserInfoProvider,
            Provider<TimeUtils> timeUtilsProvider,
            Provider<Context> contextProvider,
            Provider<Handler> handlerProvider) {
        return new MusicPreviewPlayer_MembersInjector(
                socialManagerProvider,
                contentUtilsProvider,
                preferencesProvider,
                gameDataProvider,
                soundManagerProvider,
                contentModelProvider,
                playerHolderProvider,
                ownUserInfoProvider,
                timeUtilsProvider,
                contextProvider,
                handlerProvider);
    }

    /**
     * Can run more than once on the same instance; each run overwrites all eleven fields with
     * fresh provider results.
     */
    @Override
    public void injectMembers(MusicPreviewPlayer instance) {
        // Fails before any provider is called, so no provider is asked for a value when the target
        // is null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes happen one by one; if a provider throws, the fields before it stay set and the
        // later ones keep their old values.
        instance.socialManager = socialManagerProvider.get();
        instance.contentUtils = contentUtilsProvider.get();
        instance.preferences = preferencesProvider.get();
        instance.gameData = gameDataProvider.get();
        instance.soundManager = soundManagerProvider.get();
        instance.contentModel = contentModelProvider.get();
        instance.playerHolder = playerHolderProvider.get();
        instance.ownUserInfo = ownUserInfoProvider.get();
        instance.timeUtils = timeUtilsProvider.get();
        // Context and Handler come last, after the model dependencies, so a provider failure
        // earlier in the list leaves them unset.
        instance.context = contextProvider.get();
        instance.handler = handlerProvider.get();
    }
}
