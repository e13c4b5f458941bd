/*
 * Dagger members injector that fills the fields of an existing YoutubePlayer, including inherited
 * ones, from nine stored providers. Each injectMembers call rejects a null target and then asks
 * each provider for a value, writing them in order. soundManager is written twice, because
 * YoutubePlayer declares its own field with that name, which hides the one in MediaPlayerModel.
 */
package com.privinix.spinthebottle.model;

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

public final class YoutubePlayer_MembersInjector implements MembersInjector<YoutubePlayer> {
    /**
     * Kept for the injector's lifetime; whether get() hands back shared objects depends on the
     * bindings behind these providers.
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

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public YoutubePlayer_MembersInjector(
            Provider<SocialManager> socialManagerProvider,
            Provider<ContentUtils> contentUtilsProvider,
            Provider<BottlePreferences> preferencesProvider,
            Provider<GameData> gameDataProvider,
            Provider<SoundManager> soundManagerProvider,
            Provider<ContentModel> contentModelProvider,
            Provider<PlayerHolder> playerHolderProvider,
            Provider<OwnUserInfo> ownUserInfoProvider,
            Provider<TimeUtils> timeUtilsProvider) {
        this.socialManagerProvider = socialManagerProvider;
        this.contentUtilsProvider = contentUtilsProvider;
        this.preferencesProvider = preferencesProvider;
        this.gameDataProvider = gameDataProvider;
        this.soundManagerProvider = soundManagerProvider;
        this.contentModelProvider = contentModelProvider;
        this.playerHolderProvider = playerHolderProvider;
        this.ownUserInfoProvider = ownUserInfoProvider;
        this.timeUtilsProvider = timeUtilsProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor.
     */
    public static MembersInjector<YoutubePlayer> create(
            Provider<SocialManager> socialManagerProvider,
            Provider<ContentUtils> contentUtilsProvider,
            Provider<BottlePreferences> preferencesProvider,
            Provider<GameData> gameDataProvider,
            Provider<SoundManager> soundManagerProvider,
            Provider<ContentModel> contentModelProvider,
            Provider<PlayerHolder> playerHolderProvider,
            Provider<OwnUserInfo> ownUserInfoProvider,
            Provider<TimeUtils> timeUtilsProvider) {
        return new YoutubePlayer_MembersInjector(
                socialManagerProvider,
                contentUtilsProvider,
                preferencesProvider,
                gameDataProvider,
                soundManagerProvider,
                contentModelProvider,
                playerHolderProvider,
                ownUserInfoProvider,
                timeUtilsProvider);
    }

    @Override
    public void injectMembers(YoutubePlayer instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.socialManager = socialManagerProvider.get();
        instance.contentUtils = contentUtilsProvider.get();
        instance.preferences = preferencesProvider.get();
        instance.gameData = gameDataProvider.get();
        ((MediaPlayerModel) instance).soundManager = soundManagerProvider.get();
        // The MediaPlayerModel cast just before this reaches the superclass soundManager field;
        // without it, instance.soundManager resolves to YoutubePlayer's own field and the
        // superclass copy stays unset.
        instance.contentModel = contentModelProvider.get();
        instance.playerHolder = playerHolderProvider.get();
        instance.ownUserInfo = ownUserInfoProvider.get();
        instance.timeUtils = timeUtilsProvider.get();
        // YoutubePlayer's own field is filled last, from a separate get() call, so the two fields
        // hold the same object only if the provider returns a shared one.
        instance.soundManager = soundManagerProvider.get();
    }
}
