/*
 * Populates a ChangeGameFriendItem with twelve dependencies taken from Dagger providers. The
 * constructor and the static create factory only store the providers; injectMembers then calls get
 * on each in turn and writes the result straight into the target's fields. Only context is
 * declared by ChangeGameFriendItem itself, and the other eleven are inherited fields, so this
 * class has to change whenever the injected fields of the superclass change.
 */
package com.privinix.spinthebottle.api.data;

import android.content.Context;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.AudioPlayer;
import com.privinix.spinthebottle.model.MusicPreviewPlayer;
import com.privinix.spinthebottle.model.NavigationModel;
import com.privinix.spinthebottle.model.YoutubePlayer;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.gift.GiftsModel;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.utils.MediaUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeGameFriendItem_MembersInjector implements MembersInjector<ChangeGameFriendItem> {
    private final Provider<ApiManager> apiProvider;
    private final Provider<NavigationModel> navigationProvider;
    private final Provider<SoundManager> soundManagerProvider;
    private final Provider<GiftsModel> giftsProvider;
    private final Provider<AudioPlayer> audioPlayerProvider;
    private final Provider<YoutubePlayer> youtubePlayerProvider;
    private final Provider<MusicPreviewPlayer> previewPlayerProvider;
    private final Provider<ContentModel> contentModelProvider;
    private final Provider<PopupModel> popupModelProvider;
    private final Provider<GameData> gameDataProvider;
    private final Provider<MediaUtils> mediaUtilsProvider;
    /**
     * Supplies the Context that getText uses to build its TextAppearanceSpan.
     */
    private final Provider<Context> contextProvider;

    /**
     * Every parameter is a Provider of a different type, so passing them in the wrong order fails
     * to compile instead of wiring the wrong object.
     */
    public ChangeGameFriendItem_MembersInjector(
            Provider<ApiManager> apiProvider, Provider<NavigationModel> navigationProvider,
            Provider<SoundManager> soundManagerProvider,
            Provider<GiftsModel> giftsProvider,
            Provider<AudioPlayer> audioPlayerProvider,
            Provider<YoutubePlayer> youtubePlayerProvider,
            Provider<MusicPreviewPlayer> previewPlayerProvider,
            Provider<ContentModel> contentModelProvider,
            Provider<PopupModel> popupModelProvider, Provider<GameData> gameDataProvider,
            Provider<MediaUtils> mediaUtilsProvider, Provider<Context> contextProvider) {
        this.apiProvider = apiProvider;
        this.navigationProvider = navigationProvider;
        this.soundManagerProvider = soundManagerProvider;
        this.giftsProvider = giftsProvider;
        this.audioPlayerProvider = audioPlayerProvider;
        this.youtubePlayerProvider = youtubePlayerProvider;
        this.previewPlayerProvider = previewPlayerProvider;
        this.contentModelProvider = contentModelProvider;
        this.popupModelProvider = popupModelProvider;
        this.gameDataProvider = gameDataProvider;
        this.mediaUtilsProvider = mediaUtilsProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; each call makes a fresh
     * injector holding the given providers.
     */
    public static MembersInjector<ChangeGameFriendItem> create(
            Provider<ApiManager> apiProvider, Provider<NavigationModel> navigationProvider,
            Provider<SoundManager> soundManagerProvider,
            Provider<GiftsModel> giftsProvider,
            Provider<AudioPlayer> audioPlayerProvider,
            Provider<YoutubePlayer> youtubePlayerProvider,
            Provider<MusicPreviewPlayer> previewPlayerProvider,
            Provider<ContentModel> contentModelProvider,
            Provider<PopupModel> popupModelProvider, Provider<GameData> gameDataProvider,
            Provider<MediaUtils> mediaUtilsProvider, Provider<Context> contextProvider) {
        return new ChangeGameFriendItem_MembersInjector(apiProvider, navigationProvider,
                soundManagerProvider, giftsProvider, audioPlayerProvider, youtubePlayerProvider,
                previewPlayerProvider, contentModelProvider, popupModelProvider, gameDataProvider,
                mediaUtilsProvider, contextProvider);
    }

    @Override
    public void injectMembers(ChangeGameFriendItem instance) {
        // A null target throws NullPointerException before any provider is asked for a value, so
        // nothing is created for a missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get may return a shared or a fresh object depending on the provider's scope; the
        // injector itself keeps nothing between calls.
        instance.api = apiProvider.get();
        instance.navigation = navigationProvider.get();
        instance.soundManager = soundManagerProvider.get();
        instance.gifts = giftsProvider.get();
        instance.audioPlayer = audioPlayerProvider.get();
        instance.youtubePlayer = youtubePlayerProvider.get();
        instance.previewPlayer = previewPlayerProvider.get();
        instance.contentModel = contentModelProvider.get();
        instance.popupModel = popupModelProvider.get();
        instance.gameData = gameDataProvider.get();
        instance.mediaUtils = mediaUtilsProvider.get();
        // Nothing here reads the fields, so the order only matters on failure: if any get throws,
        // the fields above it are already set and those below keep their old values.
        instance.context = contextProvider.get();
    }
}
