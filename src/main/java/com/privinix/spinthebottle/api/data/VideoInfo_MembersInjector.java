/*
 * A dagger MembersInjector for VideoInfo that stores eleven Providers. On each injectMembers call
 * it takes one value from each provider and writes it into the matching field of the instance. The
 * first ten fields are not declared in VideoInfo itself and match the ten that
 * SongInfo_MembersInjector fills for songs. The eleventh is VideoInfo's own contentModel. Nothing
 * is fetched when the injector is created, so each provider is consulted once per injected video,
 * at injection time.
 */
package com.privinix.spinthebottle.api.data;

import com.privinix.spinthebottle.BottlePreferences;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.MediaUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoInfo_MembersInjector implements MembersInjector<VideoInfo> {

    /**
     * The provider fields mirror the constructor parameters one to one. Each has a distinct
     * generic type, so a mismatched order fails to compile.
     */
    private final Provider<ApiManager> apiProvider;
    private final Provider<PlayerHolder> playerHolderProvider;
    private final Provider<SoundManager> soundManagerProvider;
    private final Provider<Assets> assetsProvider;
    private final Provider<GameModel> gameModelProvider;
    private final Provider<GameData> gameDataProvider;
    private final Provider<OwnUserInfo> ownUserInfoProvider;
    private final Provider<PopupModel> popupModelProvider;
    private final Provider<BottlePreferences> preferencesProvider;
    private final Provider<MediaUtils> mediaUtilsProvider;
    private final Provider<ContentModel> contentModelProvider;

    public VideoInfo_MembersInjector(
            Provider<ApiManager> apiProvider,
            Provider<PlayerHolder> playerHolderProvider,
            Provider<SoundManager> soundManagerProvider,
            Provider<Assets> assetsProvider,
            Provider<GameModel> gameModelProvider,
            Provider<GameData> gameDataProvider,
            Provider<OwnUserInfo> ownUserInfoProvider,
            Provider<PopupModel> popupModelProvider,
            Provider<BottlePreferences> preferencesProvider,
            Provider<MediaUtils> mediaUtilsProvider,
            Provider<ContentModel> contentModelProvider) {
        // The constructor only stores references. A null provider goes unnoticed until
        // injectMembers calls get() on it and throws NullPointerException.
        this.apiProvider = apiProvider;
        this.playerHolderProvider = playerHolderProvider;
        this.soundManagerProvider = soundManagerProvider;
        this.assetsProvider = assetsProvider;
        this.gameModelProvider = gameModelProvider;
        this.gameDataProvider = gameDataProvider;
        this.ownUserInfoProvider = ownUserInfoProvider;
        this.popupModelProvider = popupModelProvider;
        this.preferencesProvider = preferencesProvider;
        this.mediaUtilsProvider = mediaUtilsProvider;
        this.contentModelProvider = contentModelProvider;
    }

    /**
     * Returns a new injector per call, passing its arguments to the constructor in the same order.
     */
    public static MembersInjector<VideoInfo> create(
            Provider<ApiManager> apiProvider,
            Provider<PlayerHolder> playerHolderProvider,
            Provider<SoundManager> soundManagerProvider,
            Provider<Assets> assetsProvider,
            Provider<GameModel> gameModelProvider,
            Provider<GameData> gameDataProvider,
            Provider<OwnUserInfo> ownUserInfoProvider,
            Provider<PopupModel> popupModelProvider,
            Provider<BottlePreferences> preferencesProvider,
            Provider<MediaUtils> mediaUtilsProvider,
            Provider<ContentModel> contentModelProvider) {
        return new VideoInfo_MembersInjector(
                apiProvider,
                playerHolderProvider,
                soundManagerProvider,
                assetsProvider,
                gameModelProvider,
                gameDataProvider,
                ownUserInfoProvider,
                popupModelProvider,
                preferencesProvider,
                mediaUtilsProvider,
                contentModelProvider);
    }

    @Override
    public void injectMembers(VideoInfo instance) {
        // Null is refused before any provider is asked, so a failed call leaves every provider
        // untouched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments run in declaration order with one get() per field, so injecting two videos
        // calls each provider twice.
        instance.api = apiProvider.get();
        instance.playerHolder = playerHolderProvider.get();
        instance.soundManager = soundManagerProvider.get();
        instance.assets = assetsProvider.get();
        instance.gameModel = gameModelProvider.get();
        instance.gameData = gameDataProvider.get();
        instance.ownUserInfo = ownUserInfoProvider.get();
        instance.popupModel = popupModelProvider.get();
        instance.preferences = preferencesProvider.get();
        instance.mediaUtils = mediaUtilsProvider.get();
        // VideoInfo.onSongRequest reads this field, and the VideoInfo constructor calls inject
        // before setting the provider code.
        instance.contentModel = contentModelProvider.get();
    }
}
