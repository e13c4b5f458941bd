/*
 * Fills an AudioPlayer's dependency fields from Dagger providers. Each constructor argument is
 * kept as a Provider. injectMembers calls get() on every provider and writes the results into
 * package-private fields: nine belong to MediaPlayerModel, and the last two, context and handler,
 * belong to AudioPlayer. The MediaPlayerModel constructor subscribes through preferences,
 * gameData, soundManager, contentModel and ownUserInfo right after calling inject(), so those
 * fields must already be filled by then.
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

public final class AudioPlayer_MembersInjector implements MembersInjector<AudioPlayer> {
  /**
   * There is one provider per injected field, and none is resolved until injectMembers runs.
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
   * The constructor only stores the providers; its argument order matches create and the
   * assignment order in injectMembers.
   */
  public AudioPlayer_MembersInjector(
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
   * A static factory with the constructor's parameter order that returns the injector as a
   * MembersInjector.
   */
  public static MembersInjector<AudioPlayer> create(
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
    return new AudioPlayer_MembersInjector(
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

  @Override
  public void injectMembers(AudioPlayer instance) {
    // A null target fails fast with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider returns at this moment; whether that is a shared
    // instance depends on the binding, not on this class.
    instance.socialManager = socialManagerProvider.get();
    instance.contentUtils = contentUtilsProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.soundManager = soundManagerProvider.get();
    instance.contentModel = contentModelProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    instance.ownUserInfo = ownUserInfoProvider.get();
    instance.timeUtils = timeUtilsProvider.get();
    // context and handler are AudioPlayer's own fields. context must be set before AudioPlayer's
    // field initializer builds the HTTP data source factory.
    instance.context = contextProvider.get();
    instance.handler = handlerProvider.get();
  }
}
