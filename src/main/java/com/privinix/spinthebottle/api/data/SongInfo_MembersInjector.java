/*
 * Sets every injectable field of a SongInfo from a fixed set of javax.inject Providers, as a
 * dagger MembersInjector. The factory and the constructor only store the fourteen providers, and
 * nothing is fetched when the injector is created. Each injectMembers call runs get() on every
 * provider and writes the result straight into the instance. It writes the ten fields not declared
 * in SongInfo itself first, then the four SongInfo fields contentModel, audioPlayer, youtubePlayer
 * and previewPlayer. Because get() runs on every call, each injected song receives whatever each
 * provider returns at that moment.
 */
package com.privinix.spinthebottle.api.data;

import com.privinix.spinthebottle.BottlePreferences;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.AudioPlayer;
import com.privinix.spinthebottle.model.MusicPreviewPlayer;
import com.privinix.spinthebottle.model.YoutubePlayer;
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

public final class SongInfo_MembersInjector implements MembersInjector<SongInfo> {

    /**
     * There is one provider per injected field. The constructor parameters are positional, but
     * each has a distinct generic type, so a swapped pair fails to compile rather than injecting
     * the wrong object.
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
    private final Provider<AudioPlayer> audioPlayerProvider;
    private final Provider<YoutubePlayer> youtubePlayerProvider;
    private final Provider<MusicPreviewPlayer> previewPlayerProvider;

    public SongInfo_MembersInjector(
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
            Provider<ContentModel> contentModelProvider,
            Provider<AudioPlayer> audioPlayerProvider,
            Provider<YoutubePlayer> youtubePlayerProvider,
            Provider<MusicPreviewPlayer> previewPlayerProvider) {
        // The constructor only stores references. A null provider does not fail here; it throws
        // NullPointerException later, when injectMembers calls get() on it.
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
        this.audioPlayerProvider = audioPlayerProvider;
        this.youtubePlayerProvider = youtubePlayerProvider;
        this.previewPlayerProvider = previewPlayerProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor. It caches nothing, so each
     * call builds a new injector over the given providers.
     */
    public static MembersInjector<SongInfo> create(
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
            Provider<ContentModel> contentModelProvider,
            Provider<AudioPlayer> audioPlayerProvider,
            Provider<YoutubePlayer> youtubePlayerProvider,
            Provider<MusicPreviewPlayer> previewPlayerProvider) {
        return new SongInfo_MembersInjector(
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
                contentModelProvider,
                audioPlayerProvider,
                youtubePlayerProvider,
                previewPlayerProvider);
    }

    @Override
    public void injectMembers(SongInfo instance) {
        // A null instance is rejected with a clear message before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every get() runs anew for each instance, so the fields hold what the providers return at
        // injection time, not at injector creation.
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
        // SongInfo.onPreview and onSongRequest rely on these four fields, and each SongInfo
        // constructor calls inject as its first statement.
        instance.contentModel = contentModelProvider.get();
        instance.audioPlayer = audioPlayerProvider.get();
        instance.youtubePlayer = youtubePlayerProvider.get();
        instance.previewPlayer = previewPlayerProvider.get();
    }
}
