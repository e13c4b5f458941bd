/*
 * Wires the app's object graph with the Dagger library. A Builder collects the ContextModule, and
 * the private constructor passes it to initialize. initialize turns each dependency into a Provider
 * and each injectable class into a MembersInjector built from those providers. Callers then pass
 * objects that already exist, such as views, adapters, models and parsed messages, to inject or
 * init, which fills their injectable members from the shared providers. The app's models are the
 * ones Bottle builds in initialize: each provider reads the Bottle's field when an injection runs,
 * so every injected object sees the same instance of each model or helper.
 */
package com.privinix.spinthebottle;

import android.content.Context;
import android.content.res.Resources;

import com.privinix.spinthebottle.adapter.OptionsAdapter;
import com.privinix.spinthebottle.adapter.OptionsAdapter_Options_MembersInjector;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.api.data.Achievement;
import com.privinix.spinthebottle.api.data.Achievement_MembersInjector;
import com.privinix.spinthebottle.api.data.response.KissBonusMessage;
import com.privinix.spinthebottle.api.data.response.KissBonusMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.response.LevelUpMessage;
import com.privinix.spinthebottle.api.data.response.LevelUpMessage_MembersInjector;
import com.privinix.spinthebottle.model.ClickAntibot;
import com.privinix.spinthebottle.model.ClickAntibot_MembersInjector;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.content.AchvHolder;
import com.privinix.spinthebottle.model.content.ContentGiftsViewModel;
import com.privinix.spinthebottle.model.content.ContentGiftsViewModel_MembersInjector;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.content.ProfileModel;
import com.privinix.spinthebottle.model.content.ProfileModel_MembersInjector;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.game.KissModel;
import com.privinix.spinthebottle.model.game.KissModel_MembersInjector;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.gift.GiftsModel;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.notification.BottleFirebaseInstanceIdService;
import com.privinix.spinthebottle.notification.BottleFirebaseInstanceIdService_MembersInjector;
import com.privinix.spinthebottle.notification.NotificationControl;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.ProfileUtils;
import com.privinix.spinthebottle.utils.TimeUtils;
import com.privinix.spinthebottle.utils.Utils;
import com.privinix.spinthebottle.utils.binding.NameWithAgeAdapter;
import com.privinix.spinthebottle.utils.binding.NameWithAgeAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.binding.PlayerGiftsAdapter;
import com.privinix.spinthebottle.utils.binding.PlayerGiftsAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.binding.ProfileAdapter;
import com.privinix.spinthebottle.utils.binding.ProfileAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.statistics.PrivinixEventBuilder;
import com.privinix.spinthebottle.utils.statistics.PrivinixEventBuilder_MembersInjector;
import com.privinix.spinthebottle.view.PlayerLayout;
import com.privinix.spinthebottle.view.PlayerLayout_MembersInjector;

import java.util.concurrent.ScheduledExecutorService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBottleComponent implements BottleComponent {
  private Provider<Bottle> provideBottleProvider;
  private Provider<Context> provideContextProvider;
  private Provider<Resources> provideResourcesProvider;
  private Provider<GameData> provideBottleDataProvider;
  private Provider<BottleState> provideBottleStateProvider;
  private Provider<BottlePreferences> provideBottlePreferencesProvider;
  private Provider<ScheduledExecutorService> provideScheduledExecutorProvider;
  private Provider<Assets> provideAssetsProvider;
  private Provider<Utils> provideUtilsProvider;
  private Provider<ApiManager> provideApiManagerProvider;
  private Provider<SocialManager> provideSocialManagerProvider;
  private Provider<PopupModel> providePopupManagerProvider;
  private Provider<OwnUserInfo> provideOwnUserInfoProvider;
  private Provider<ChatModel> provideChatModelProvider;
  private Provider<TimeUtils> provideTimeUtilsProvider;
  private Provider<PlayerHolder> providePlayerHolderProvider;
  private Provider<AchvHolder> provideAchvHolderProvider;
  private Provider<ContentModel> provideContentModelProvider;
  private Provider<GameModel> provideGameModelProvider;
  private Provider<ProfileUtils> provideProfileUtilsProvider;
  private Provider<PhysicalModel> providePhysicalModelProvider;
  private Provider<GiftsModel> provideGiftsModelProvider;
  /**
   * The one object this component builds itself: Bottle keeps no NotificationControl. Created at
   * the first injection that asks for it and shared after that.
   */
  private Provider<NotificationControl> provideNotificationControlProvider;

  private MembersInjector<OptionsAdapter.Options> optionsMembersInjector;
  private MembersInjector<Achievement> achievementMembersInjector;
  private MembersInjector<KissBonusMessage> kissBonusMessageMembersInjector;
  private MembersInjector<LevelUpMessage> levelUpMessageMembersInjector;
  private MembersInjector<ContentGiftsViewModel> contentGiftsViewModelMembersInjector;
  private MembersInjector<ProfileModel> profileModelMembersInjector;
  private MembersInjector<KissModel> kissModelMembersInjector;
  private MembersInjector<BottleFirebaseInstanceIdService> bottleFirebaseInstanceIdServiceMembersInjector;
  private MembersInjector<NameWithAgeAdapter> nameWithAgeAdapterMembersInjector;
  private MembersInjector<PlayerGiftsAdapter> playerGiftsAdapterMembersInjector;
  private MembersInjector<ProfileAdapter> profileAdapterMembersInjector;
  private MembersInjector<PrivinixEventBuilder> privinixEventBuilderMembersInjector;
  private MembersInjector<PlayerLayout> playerLayoutMembersInjector;
  private MembersInjector<ClickAntibot> clickAntibotMembersInjector;

  /**
   * Private, so the only way to get a component is builder().build(). All wiring is done in
   * initialize before the constructor returns, so no inject method can run against an unassigned
   * field.
   */
  private DaggerBottleComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Returns a new Builder on each call. The module set on it is read only when build() runs.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assigns every provider and injector field from the ContextModule. The one rule is order: each
   * create call reads the provider fields as they stand at that moment, so providers come first.
   * No provider runs here: a Bottle field is read only when an injection asks for it, so models
   * built after the component are found.
   */
  private void initialize(final Builder builder) {  
    this.provideBottleProvider = ContextModule_ProvideBottleFactory.create(builder.contextModule);
    final Provider<Bottle> bottle = provideBottleProvider;
    this.provideContextProvider = builder.contextModule::provideContext;
    this.provideResourcesProvider = ContextModule_ProvideResourcesFactory.create(builder.contextModule);
    this.provideBottleDataProvider = ContextModule_ProvideBottleDataFactory.create(builder.contextModule);
    this.provideBottleStateProvider = ContextModule_ProvideBottleStateFactory.create(builder.contextModule);
    this.provideBottlePreferencesProvider = ContextModule_ProvideBottlePreferencesFactory.create(builder.contextModule);
    this.provideScheduledExecutorProvider = ContextModule_ProvideScheduledExecutorFactory.create(builder.contextModule);
    this.provideAssetsProvider = () -> bottle.get().assets;
    this.provideUtilsProvider = () -> bottle.get().utils;
    this.provideApiManagerProvider = () -> bottle.get().api;
    this.provideSocialManagerProvider = () -> bottle.get().social;
    this.providePopupManagerProvider = () -> bottle.get().popupModel;
    this.provideOwnUserInfoProvider = () -> bottle.get().ownInfo;
    this.provideChatModelProvider = () -> bottle.get().chatModel;
    this.provideTimeUtilsProvider = () -> bottle.get().timeUtils;
    this.providePlayerHolderProvider = () -> bottle.get().playerHolder;
    this.provideAchvHolderProvider = () -> bottle.get().achvHolder;
    this.provideContentModelProvider = () -> bottle.get().contentModel;
    this.provideGameModelProvider = () -> bottle.get().gameModel;
    this.provideProfileUtilsProvider = () -> bottle.get().profileUtils;
    this.providePhysicalModelProvider = () -> bottle.get().physicalModel;
    this.provideGiftsModelProvider = () -> bottle.get().giftsModel;
    this.provideNotificationControlProvider = DoubleCheck.provider(() -> new NotificationControl(provideContextProvider.get()));

    this.optionsMembersInjector = OptionsAdapter_Options_MembersInjector.create(provideBottlePreferencesProvider, providePopupManagerProvider, provideSocialManagerProvider, provideBottleDataProvider, provideOwnUserInfoProvider, provideAssetsProvider, provideChatModelProvider, provideBottleProvider, provideApiManagerProvider, provideTimeUtilsProvider);
    this.achievementMembersInjector = Achievement_MembersInjector.create(provideAssetsProvider, providePlayerHolderProvider, provideAchvHolderProvider, provideContentModelProvider);
    this.kissBonusMessageMembersInjector = KissBonusMessage_MembersInjector.create(provideBottleDataProvider, providePopupManagerProvider, provideSocialManagerProvider, provideAssetsProvider, provideScheduledExecutorProvider);
    this.levelUpMessageMembersInjector = LevelUpMessage_MembersInjector.create(provideBottleDataProvider, providePopupManagerProvider, provideSocialManagerProvider, provideAssetsProvider, provideScheduledExecutorProvider);
    this.contentGiftsViewModelMembersInjector = ContentGiftsViewModel_MembersInjector.create(providePlayerHolderProvider, provideResourcesProvider);
    this.profileModelMembersInjector = ProfileModel_MembersInjector.create(provideGameModelProvider, providePlayerHolderProvider, provideSocialManagerProvider, provideUtilsProvider, provideApiManagerProvider, provideContextProvider, provideAssetsProvider, provideBottleDataProvider, provideOwnUserInfoProvider, provideChatModelProvider, provideProfileUtilsProvider, provideContentModelProvider, providePopupManagerProvider);
    this.kissModelMembersInjector = KissModel_MembersInjector.create(provideNotificationControlProvider, provideAssetsProvider, provideScheduledExecutorProvider);
    this.bottleFirebaseInstanceIdServiceMembersInjector = BottleFirebaseInstanceIdService_MembersInjector.create(provideApiManagerProvider, provideBottleStateProvider, provideBottlePreferencesProvider);
    this.nameWithAgeAdapterMembersInjector = NameWithAgeAdapter_MembersInjector.create(providePhysicalModelProvider);
    this.playerGiftsAdapterMembersInjector = PlayerGiftsAdapter_MembersInjector.create(provideAssetsProvider, providePhysicalModelProvider, provideGiftsModelProvider);
    this.profileAdapterMembersInjector = ProfileAdapter_MembersInjector.create(provideOwnUserInfoProvider);
    this.privinixEventBuilderMembersInjector = PrivinixEventBuilder_MembersInjector.create(provideSocialManagerProvider);
    this.playerLayoutMembersInjector = PlayerLayout_MembersInjector.create(providePhysicalModelProvider, provideAssetsProvider, provideUtilsProvider, provideBottleStateProvider);
    this.clickAntibotMembersInjector = ClickAntibot_MembersInjector.create(provideContextProvider, provideApiManagerProvider);
  }

  @Override
  public void inject(OptionsAdapter.Options options) {  
    optionsMembersInjector.injectMembers(options);
  }

  @Override
  public void inject(Achievement achievement) {  
    achievementMembersInjector.injectMembers(achievement);
  }

  @Override
  public void inject(KissBonusMessage kissBonusMessage) {  
    kissBonusMessageMembersInjector.injectMembers(kissBonusMessage);
  }

  @Override
  public void inject(LevelUpMessage levelUpMessage) {  
    levelUpMessageMembersInjector.injectMembers(levelUpMessage);
  }

  @Override
  public void inject(ContentGiftsViewModel contentGiftsViewModel) {  
    contentGiftsViewModelMembersInjector.injectMembers(contentGiftsViewModel);
  }

  @Override
  public void inject(ProfileModel profileModel) {  
    profileModelMembersInjector.injectMembers(profileModel);
  }

  @Override
  public void inject(KissModel kissModel) {  
    kissModelMembersInjector.injectMembers(kissModel);
  }

  @Override
  public void inject(BottleFirebaseInstanceIdService instanceIdService) {  
    bottleFirebaseInstanceIdServiceMembersInjector.injectMembers(instanceIdService);
  }

  @Override
  public void inject(NameWithAgeAdapter nameWithAgeAdapter) {  
    nameWithAgeAdapterMembersInjector.injectMembers(nameWithAgeAdapter);
  }

  @Override
  public void inject(PlayerGiftsAdapter playerGiftsAdapter) {  
    playerGiftsAdapterMembersInjector.injectMembers(playerGiftsAdapter);
  }

  @Override
  public void inject(ProfileAdapter profileAdapter) {  
    profileAdapterMembersInjector.injectMembers(profileAdapter);
  }

  @Override
  public void inject(PrivinixEventBuilder privinixEventBuilder) {  
    privinixEventBuilderMembersInjector.injectMembers(privinixEventBuilder);
  }

  @Override
  public void inject(PlayerLayout playerLayout) {  
    playerLayoutMembersInjector.injectMembers(playerLayout);
  }

  @Override
  public void init(ClickAntibot clickAntibot) {  
    clickAntibotMembersInjector.injectMembers(clickAntibot);
  }

  public static final class Builder {
    /**
     * Read once, when initialize creates the factories. Changing the Builder after build() has no
     * effect on a component already built.
     */
    private ContextModule contextModule;
  
    /**
     * Private, so a Builder comes only from DaggerBottleComponent.builder().
     */
    private Builder() {  
    }
  
    /**
     * Requires ContextModule: calling build() without it throws IllegalStateException.
     */
    public BottleComponent build() {  
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerBottleComponent(this);
    }
  
    /**
     * The only setter. Calling it again replaces the earlier ContextModule, and it returns the
     * Builder so calls can be chained.
     */
    public Builder contextModule(ContextModule contextModule) {  
      // Preconditions.checkNotNull throws NullPointerException on null, so a null ContextModule
      // fails here rather than later in build().
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
