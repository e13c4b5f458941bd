/*
 * Wires the app's object graph with the Dagger library. A Builder collects module instances, and
 * the private constructor passes them to initialize. initialize turns each module method into a
 * Provider and each injectable class into a MembersInjector built from those providers. Callers
 * then pass objects that already exist, such as activities, fragments, views, adapters, models and
 * parsed messages, to inject or init, which fills their injectable members from the shared
 * providers. Most providers are memoized, so every object injected through one component sees the
 * same instance of each model or helper, and nothing is built until the first get() during an
 * injection.
 */
package com.privinix.spinthebottle;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.support.v4.app.NotificationManagerCompat;

import com.privinix.spinthebottle.activity.NavigationActivity;
import com.privinix.spinthebottle.activity.NavigationActivity_MembersInjector;
import com.privinix.spinthebottle.adapter.AchvAdapter;
import com.privinix.spinthebottle.adapter.AchvAdapter_MembersInjector;
import com.privinix.spinthebottle.adapter.BottlesAdapter;
import com.privinix.spinthebottle.adapter.BottlesAdapter_MembersInjector;
import com.privinix.spinthebottle.adapter.ChatAdapter;
import com.privinix.spinthebottle.adapter.ChatAdapter_MembersInjector;
import com.privinix.spinthebottle.adapter.GamesAdapter;
import com.privinix.spinthebottle.adapter.GamesAdapter_MembersInjector;
import com.privinix.spinthebottle.adapter.GiftsAdapter;
import com.privinix.spinthebottle.adapter.GiftsAdapter_MembersInjector;
import com.privinix.spinthebottle.adapter.MediaAdapter;
import com.privinix.spinthebottle.adapter.MediaAdapter_MembersInjector;
import com.privinix.spinthebottle.adapter.OptionsAdapter;
import com.privinix.spinthebottle.adapter.OptionsAdapter_Options_MembersInjector;
import com.privinix.spinthebottle.adapter.StoreAdapter;
import com.privinix.spinthebottle.adapter.StoreAdapter_MembersInjector;
import com.privinix.spinthebottle.adapter.TopsPagerAdapter;
import com.privinix.spinthebottle.adapter.TopsPagerAdapter_MembersInjector;
import com.privinix.spinthebottle.adapter.VipPagerAdapter;
import com.privinix.spinthebottle.adapter.VipPagerAdapter_MembersInjector;
import com.privinix.spinthebottle.adapter.VipStoreAdapter;
import com.privinix.spinthebottle.adapter.VipStoreAdapter_MembersInjector;
import com.privinix.spinthebottle.adapter.VkFriendsAdapter;
import com.privinix.spinthebottle.adapter.VkFriendsAdapter_MembersInjector;
import com.privinix.spinthebottle.adapter.decoration.ScrolledTopShadowDecoration;
import com.privinix.spinthebottle.adapter.decoration.ScrolledTopShadowDecoration_MembersInjector;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.api.ApiManager_MembersInjector;
import com.privinix.spinthebottle.api.ApiModule;
import com.privinix.spinthebottle.api.ApiModule_ProvideApiManagerFactory;
import com.privinix.spinthebottle.api.ApiModule_ProvideMetaDataServiceFactory;
import com.privinix.spinthebottle.api.ApiModule_ProvideMusicHostFactory;
import com.privinix.spinthebottle.api.ApiModule_ProvideMusicServiceFactory;
import com.privinix.spinthebottle.api.ApiModule_ProvideYoutubeHelperFactory;
import com.privinix.spinthebottle.api.ApiModule_ProvideYoutubeWrapperHostFactory;
import com.privinix.spinthebottle.api.ApiModule_ProvideYoutubeWrapperServiceFactory;
import com.privinix.spinthebottle.api.Host;
import com.privinix.spinthebottle.api.MetaDataService;
import com.privinix.spinthebottle.api.MusicService;
import com.privinix.spinthebottle.api.SocketLooper;
import com.privinix.spinthebottle.api.SocketLooper_MembersInjector;
import com.privinix.spinthebottle.api.YoutubeHelper;
import com.privinix.spinthebottle.api.YoutubeHelper_MembersInjector;
import com.privinix.spinthebottle.api.YoutubeWrapperService;
import com.privinix.spinthebottle.api.data.Achievement;
import com.privinix.spinthebottle.api.data.Achievement_MembersInjector;
import com.privinix.spinthebottle.api.data.ChangeGameFriendItem;
import com.privinix.spinthebottle.api.data.ChangeGameFriendItem_MembersInjector;
import com.privinix.spinthebottle.api.data.ChangeGameHistoryItem;
import com.privinix.spinthebottle.api.data.ChangeGameHistoryItem_MembersInjector;
import com.privinix.spinthebottle.api.data.Scheduled;
import com.privinix.spinthebottle.api.data.Scheduled_MembersInjector;
import com.privinix.spinthebottle.api.data.SongInfo;
import com.privinix.spinthebottle.api.data.SongInfo_MembersInjector;
import com.privinix.spinthebottle.api.data.SpecificTopUser;
import com.privinix.spinthebottle.api.data.SpecificTopUser_MembersInjector;
import com.privinix.spinthebottle.api.data.VideoInfo;
import com.privinix.spinthebottle.api.data.VideoInfo_MembersInjector;
import com.privinix.spinthebottle.api.data.assets.AssetsData;
import com.privinix.spinthebottle.api.data.assets.AssetsData_Product_MembersInjector;
import com.privinix.spinthebottle.api.data.assets.AssetsData_VipProduct_MembersInjector;
import com.privinix.spinthebottle.api.data.assets.BottleData;
import com.privinix.spinthebottle.api.data.assets.BottleData_MembersInjector;
import com.privinix.spinthebottle.api.data.assets.GiftData;
import com.privinix.spinthebottle.api.data.assets.GiftData_MembersInjector;
import com.privinix.spinthebottle.api.data.assets.MusicGift;
import com.privinix.spinthebottle.api.data.assets.MusicGift_MembersInjector;
import com.privinix.spinthebottle.api.data.assets.VideoGift;
import com.privinix.spinthebottle.api.data.assets.VideoGift_MembersInjector;
import com.privinix.spinthebottle.api.data.request.GameChatMessageRequest;
import com.privinix.spinthebottle.api.data.request.GameChatMessageRequest_MembersInjector;
import com.privinix.spinthebottle.api.data.request.LoginRequest;
import com.privinix.spinthebottle.api.data.request.LoginRequest_MembersInjector;
import com.privinix.spinthebottle.api.data.response.AchievementBonusMessage;
import com.privinix.spinthebottle.api.data.response.AchievementBonusMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.response.AchievementMessage;
import com.privinix.spinthebottle.api.data.response.AchievementMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.response.AvaGiftMessage;
import com.privinix.spinthebottle.api.data.response.AvaGiftMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage;
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.response.ChatMessage;
import com.privinix.spinthebottle.api.data.response.ChatMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.response.DrinkGiftMessage;
import com.privinix.spinthebottle.api.data.response.DrinkGiftMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.response.GameBottleMessage;
import com.privinix.spinthebottle.api.data.response.GameBottleMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.response.GoldDailyMessage;
import com.privinix.spinthebottle.api.data.response.GoldDailyMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage;
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.response.HatGiftMessage;
import com.privinix.spinthebottle.api.data.response.HatGiftMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.response.KissBonusMessage;
import com.privinix.spinthebottle.api.data.response.KissBonusMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.response.LevelUpMessage;
import com.privinix.spinthebottle.api.data.response.LevelUpMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.response.MusicMessage;
import com.privinix.spinthebottle.api.data.response.MusicMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.synthetic.BirthdayChatMessage;
import com.privinix.spinthebottle.api.data.synthetic.BirthdayChatMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.synthetic.ChatVipMessage;
import com.privinix.spinthebottle.api.data.synthetic.ChatVipMessage_MembersInjector;
import com.privinix.spinthebottle.api.data.synthetic.GiftBatch;
import com.privinix.spinthebottle.api.data.synthetic.GiftBatch_MembersInjector;
import com.privinix.spinthebottle.api.data.synthetic.NewbieChatMessage;
import com.privinix.spinthebottle.api.data.synthetic.NewbieChatMessage_MembersInjector;
import com.privinix.spinthebottle.fragment.LoadingFragment;
import com.privinix.spinthebottle.fragment.LoadingFragment_MembersInjector;
import com.privinix.spinthebottle.fragment.LoginFragment;
import com.privinix.spinthebottle.fragment.LoginFragment_MembersInjector;
import com.privinix.spinthebottle.fragment.TableFragment;
import com.privinix.spinthebottle.fragment.TableFragment_MembersInjector;
import com.privinix.spinthebottle.iab.IabHelper;
import com.privinix.spinthebottle.iab.IabHelper_MembersInjector;
import com.privinix.spinthebottle.model.AudioPlayer;
import com.privinix.spinthebottle.model.AudioPlayer_MembersInjector;
import com.privinix.spinthebottle.model.ClickAntibot;
import com.privinix.spinthebottle.model.ClickAntibot_MembersInjector;
import com.privinix.spinthebottle.model.Clicker;
import com.privinix.spinthebottle.model.Clicker_MembersInjector;
import com.privinix.spinthebottle.model.ModelModule;
import com.privinix.spinthebottle.model.ModelModule_ProvideAudioPlayerFactory;
import com.privinix.spinthebottle.model.ModelModule_ProvideClickerFactory;
import com.privinix.spinthebottle.model.ModelModule_ProvideMusicPreviewPlayerFactory;
import com.privinix.spinthebottle.model.ModelModule_ProvideNavigationModelFactory;
import com.privinix.spinthebottle.model.ModelModule_ProvidePhysicalModelFactory;
import com.privinix.spinthebottle.model.ModelModule_ProvideVideoPlayerModelFactory;
import com.privinix.spinthebottle.model.MusicPreviewPlayer;
import com.privinix.spinthebottle.model.MusicPreviewPlayer_MembersInjector;
import com.privinix.spinthebottle.model.NavigationModel;
import com.privinix.spinthebottle.model.NavigationModel_MembersInjector;
import com.privinix.spinthebottle.model.OptionalAuthorizer;
import com.privinix.spinthebottle.model.OptionalAuthorizer_MembersInjector;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.YoutubePlayer;
import com.privinix.spinthebottle.model.YoutubePlayer_MembersInjector;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.chat.ChatModel_MembersInjector;
import com.privinix.spinthebottle.model.chat.ChatModule;
import com.privinix.spinthebottle.model.chat.ChatModule_ProvideChatModelFactory;
import com.privinix.spinthebottle.model.content.AchvHolder;
import com.privinix.spinthebottle.model.content.ChatActions;
import com.privinix.spinthebottle.model.content.ChatActions_MembersInjector;
import com.privinix.spinthebottle.model.content.ContentGiftsViewModel;
import com.privinix.spinthebottle.model.content.ContentGiftsViewModel_MembersInjector;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.ContentModel_MembersInjector;
import com.privinix.spinthebottle.model.content.ContentModule;
import com.privinix.spinthebottle.model.content.ContentModule_ProvideAchvHolderFactory;
import com.privinix.spinthebottle.model.content.ContentModule_ProvideChatMessageHolderFactory;
import com.privinix.spinthebottle.model.content.ContentModule_ProvideContentModelFactory;
import com.privinix.spinthebottle.model.content.ContentModule_ProvideMusicSearchFactory;
import com.privinix.spinthebottle.model.content.ContentModule_ProvidePlayerHolderFactory;
import com.privinix.spinthebottle.model.content.ContentModule_ProvideProfileModelFactory;
import com.privinix.spinthebottle.model.content.ContentModule_ProvideReceiversViewModelFactory;
import com.privinix.spinthebottle.model.content.ContentModule_ProvideYoutubeSearchFactory;
import com.privinix.spinthebottle.model.content.EmojiActions;
import com.privinix.spinthebottle.model.content.EmojiActions_MembersInjector;
import com.privinix.spinthebottle.model.content.MusicSearch;
import com.privinix.spinthebottle.model.content.MusicSearch_MembersInjector;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.content.PlayerHolder_MembersInjector;
import com.privinix.spinthebottle.model.content.ProfileModel;
import com.privinix.spinthebottle.model.content.ProfileModel_MembersInjector;
import com.privinix.spinthebottle.model.content.YoutubeSearch;
import com.privinix.spinthebottle.model.game.GameFSM;
import com.privinix.spinthebottle.model.game.GameFSM_MembersInjector;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.game.GameModel_MembersInjector;
import com.privinix.spinthebottle.model.game.GameModule;
import com.privinix.spinthebottle.model.game.GameModule_ProvideGameModelFactory;
import com.privinix.spinthebottle.model.game.GameModule_ProvideKissModelFactory;
import com.privinix.spinthebottle.model.game.GameModule_ProvideOwnUserInfoFactory;
import com.privinix.spinthebottle.model.game.GameModule_ProvidePlayerModelsFactory;
import com.privinix.spinthebottle.model.game.KissModel;
import com.privinix.spinthebottle.model.game.KissModel_MembersInjector;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.game.OwnUserInfo_MembersInjector;
import com.privinix.spinthebottle.model.game.PlayerEvaluator;
import com.privinix.spinthebottle.model.game.PlayerEvaluator_MembersInjector;
import com.privinix.spinthebottle.model.game.PlayerModel;
import com.privinix.spinthebottle.model.game.PlayerModel_MembersInjector;
import com.privinix.spinthebottle.model.game.PlayerModels;
import com.privinix.spinthebottle.model.gift.GiftsModel;
import com.privinix.spinthebottle.model.gift.GiftsModel_MembersInjector;
import com.privinix.spinthebottle.model.gift.GiftsModule;
import com.privinix.spinthebottle.model.gift.GiftsModule_ProvideGiftsModelFactory;
import com.privinix.spinthebottle.model.gift.IncomingGift;
import com.privinix.spinthebottle.model.gift.IncomingGift_MembersInjector;
import com.privinix.spinthebottle.model.popup.FeedbackModel;
import com.privinix.spinthebottle.model.popup.FeedbackModel_MembersInjector;
import com.privinix.spinthebottle.model.popup.InfoModel;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.model.popup.PopupModel_MembersInjector;
import com.privinix.spinthebottle.model.popup.PopupModule;
import com.privinix.spinthebottle.model.popup.PopupModule_ProvideInfoModelFactory;
import com.privinix.spinthebottle.model.popup.PopupModule_ProvidePopupManagerFactory;
import com.privinix.spinthebottle.model.popup.PopupModule_ProvideRateModelFactory;
import com.privinix.spinthebottle.model.popup.PopupModule_ProvideTopsModelFactory;
import com.privinix.spinthebottle.model.popup.RateModel;
import com.privinix.spinthebottle.model.popup.RateModel_MembersInjector;
import com.privinix.spinthebottle.model.popup.TopsModel;
import com.privinix.spinthebottle.model.popup.TopsModel_MembersInjector;
import com.privinix.spinthebottle.model.store.BankModel;
import com.privinix.spinthebottle.model.store.BankModel_MembersInjector;
import com.privinix.spinthebottle.model.store.IncomingHeart;
import com.privinix.spinthebottle.model.store.IncomingHeart_MembersInjector;
import com.privinix.spinthebottle.model.store.StoreHeartModel;
import com.privinix.spinthebottle.model.store.StoreModule;
import com.privinix.spinthebottle.model.store.StoreModule_ProvideBankModelFactory;
import com.privinix.spinthebottle.model.store.StoreModule_ProvideStoreHeartModelFactory;
import com.privinix.spinthebottle.notification.BottleFirebaseInstanceIdService;
import com.privinix.spinthebottle.notification.BottleFirebaseInstanceIdService_MembersInjector;
import com.privinix.spinthebottle.notification.BottleFirebaseMessageService;
import com.privinix.spinthebottle.notification.BottleFirebaseMessageService_MembersInjector;
import com.privinix.spinthebottle.notification.NotificationControl;
import com.privinix.spinthebottle.notification.NotificationControl_MembersInjector;
import com.privinix.spinthebottle.notification.NotificationModule;
import com.privinix.spinthebottle.notification.NotificationModule_ProvideNotificationControlFactory;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.social.SocialManager_MembersInjector;
import com.privinix.spinthebottle.social.SocialModule;
import com.privinix.spinthebottle.social.SocialModule_ProvideSocialManagerFactory;
import com.privinix.spinthebottle.social.network.Facebook;
import com.privinix.spinthebottle.social.network.Facebook_MembersInjector;
import com.privinix.spinthebottle.social.network.MoyMir;
import com.privinix.spinthebottle.social.network.MoyMir_MembersInjector;
import com.privinix.spinthebottle.social.network.Oklassniki;
import com.privinix.spinthebottle.social.network.Oklassniki_MembersInjector;
import com.privinix.spinthebottle.social.network.VKontakte;
import com.privinix.spinthebottle.social.network.VKontakte_MembersInjector;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.sound.SoundManager_MembersInjector;
import com.privinix.spinthebottle.sound.SoundModule;
import com.privinix.spinthebottle.sound.SoundModule_ProvideSoundManagerFactory;
import com.privinix.spinthebottle.utils.ActivityMediator;
import com.privinix.spinthebottle.utils.ActivityTracker;
import com.privinix.spinthebottle.utils.ActivityTracker_MembersInjector;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.AssetsDataLoader;
import com.privinix.spinthebottle.utils.AssetsDataLoader_MembersInjector;
import com.privinix.spinthebottle.utils.Assets_MembersInjector;
import com.privinix.spinthebottle.utils.ContentUtils;
import com.privinix.spinthebottle.utils.ContentUtils_MembersInjector;
import com.privinix.spinthebottle.utils.IntentUtils;
import com.privinix.spinthebottle.utils.IntentUtils_MembersInjector;
import com.privinix.spinthebottle.utils.MarketUtils;
import com.privinix.spinthebottle.utils.MarketUtils_MembersInjector;
import com.privinix.spinthebottle.utils.MediaUtils;
import com.privinix.spinthebottle.utils.MediaUtils_MembersInjector;
import com.privinix.spinthebottle.utils.ProfileUtils;
import com.privinix.spinthebottle.utils.ProfileUtils_MembersInjector;
import com.privinix.spinthebottle.utils.TimeUtils;
import com.privinix.spinthebottle.utils.UserLinkUtils;
import com.privinix.spinthebottle.utils.UserLinkUtils_MembersInjector;
import com.privinix.spinthebottle.utils.Utils;
import com.privinix.spinthebottle.utils.UtilsModule;
import com.privinix.spinthebottle.utils.UtilsModule_ProvideActivityMediatorFactory;
import com.privinix.spinthebottle.utils.UtilsModule_ProvideActivityTrackerFactory;
import com.privinix.spinthebottle.utils.UtilsModule_ProvideAssetsFactory;
import com.privinix.spinthebottle.utils.UtilsModule_ProvideContentUtilsFactory;
import com.privinix.spinthebottle.utils.UtilsModule_ProvideGsonFactory;
import com.privinix.spinthebottle.utils.UtilsModule_ProvideIntentUtilsFactory;
import com.privinix.spinthebottle.utils.UtilsModule_ProvideMarketUtilsFactory;
import com.privinix.spinthebottle.utils.UtilsModule_ProvideMediaUtilsFactory;
import com.privinix.spinthebottle.utils.UtilsModule_ProvideProfileUtilsFactory;
import com.privinix.spinthebottle.utils.UtilsModule_ProvideTimeUtilsFactory;
import com.privinix.spinthebottle.utils.UtilsModule_ProvideUserLinkUtilsFactory;
import com.privinix.spinthebottle.utils.UtilsModule_ProvideUtilsFactory;
import com.privinix.spinthebottle.utils.Utils_MembersInjector;
import com.privinix.spinthebottle.utils.binding.AnimateGamesWaitingAdapter;
import com.privinix.spinthebottle.utils.binding.AnimateGamesWaitingAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.binding.ContentAdapter;
import com.privinix.spinthebottle.utils.binding.ContentAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;
import com.privinix.spinthebottle.utils.binding.ImageAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.binding.LayoutPropertiesAdapter;
import com.privinix.spinthebottle.utils.binding.LayoutPropertiesAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.binding.NameWithAgeAdapter;
import com.privinix.spinthebottle.utils.binding.NameWithAgeAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.binding.PlayerGiftsAdapter;
import com.privinix.spinthebottle.utils.binding.PlayerGiftsAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.binding.PopupAdapter;
import com.privinix.spinthebottle.utils.binding.PopupAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.binding.ProductTextAdapter;
import com.privinix.spinthebottle.utils.binding.ProductTextAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.binding.ProfileAdapter;
import com.privinix.spinthebottle.utils.binding.ProfileAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.binding.ResourcesAdapter;
import com.privinix.spinthebottle.utils.binding.ResourcesAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.binding.ScheduledGiftsAdapter;
import com.privinix.spinthebottle.utils.binding.ScheduledGiftsAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.binding.TextAdapter;
import com.privinix.spinthebottle.utils.binding.TextAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.binding.YoutubeAdapter;
import com.privinix.spinthebottle.utils.binding.YoutubeAdapter_MembersInjector;
import com.privinix.spinthebottle.utils.json.VipDeserializer;
import com.privinix.spinthebottle.utils.json.VipDeserializer_MembersInjector;
import com.privinix.spinthebottle.utils.statistics.PrivinixEventBuilder;
import com.privinix.spinthebottle.utils.statistics.PrivinixEventBuilder_MembersInjector;
import com.privinix.spinthebottle.utils.statistics.StatisticsHub;
import com.privinix.spinthebottle.utils.statistics.StatisticsModule;
import com.privinix.spinthebottle.utils.statistics.StatisticsModule_ProvideStatisticsHubFactory;
import com.privinix.spinthebottle.view.ActivityTrackerLayout;
import com.privinix.spinthebottle.view.ActivityTrackerLayout_MembersInjector;
import com.privinix.spinthebottle.view.DjProgressView;
import com.privinix.spinthebottle.view.DjProgressView_MembersInjector;
import com.privinix.spinthebottle.view.DotsPagerIndicator;
import com.privinix.spinthebottle.view.DotsPagerIndicator_MembersInjector;
import com.privinix.spinthebottle.view.LoadingPattern;
import com.privinix.spinthebottle.view.LoadingPattern_MembersInjector;
import com.privinix.spinthebottle.view.PlayerLayout;
import com.privinix.spinthebottle.view.PlayerLayout_MembersInjector;
import com.privinix.spinthebottle.view.ProgressBarView;
import com.privinix.spinthebottle.view.ProgressBarView_MembersInjector;
import com.privinix.spinthebottle.view.RegularPriceView;
import com.privinix.spinthebottle.view.RegularPriceView_MembersInjector;
import com.privinix.spinthebottle.view.RoundedImageView;
import com.privinix.spinthebottle.view.RoundedImageView_MembersInjector;
import com.privinix.spinthebottle.view.ScrollViewHardtop;
import com.privinix.spinthebottle.view.ScrollViewHardtop_MembersInjector;
import com.privinix.spinthebottle.view.TableLayout;
import com.privinix.spinthebottle.view.TableLayout_MembersInjector;
import com.privinix.spinthebottle.view.TopIntervalTabsLayout;
import com.privinix.spinthebottle.view.TopIntervalTabsLayout_MembersInjector;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.squareup.picasso.ImageCache;
import com.squareup.picasso.ImageCache_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * Implements BottleComponent, so each public inject or init method here answers one method of that
 * interface. To add a target type, declare a MembersInjector field for it, create that field in
 * initialize after every provider it needs, and route a new override to it. The class has no
 * public constructor, only the static builder(). Its only state is the provider and injector
 * fields, which are set once in initialize.
 */
public final class DaggerBottleComponent implements BottleComponent {
  /**
   * Every Provider field is assigned exactly once, in initialize, and never reassigned. Most wrap
   * a module factory in DoubleCheck, so the module method runs at most once per component and
   * later get() calls return the cached result. Four are left unwrapped: Context, Resources,
   * Bottle and ConnectivityManager. Each of those goes back to its module method on every get().
   */
  private Provider<Utils> provideUtilsProvider;
  private Provider<Assets> provideAssetsProvider;
  private Provider<PhysicalModel> providePhysicalModelProvider;
  private Provider<MetaDataService> provideMetaDataServiceProvider;
  /**
   * BottleState, BottlePreferences, Lifecycle, ResourcesCache, GameData, Bottle and ContextModule
   * have no import, so they come from this class's own package.
   */
  private Provider<BottleState> provideBottleStateProvider;
  private Provider<BottlePreferences> provideBottlePreferencesProvider;
  /**
   * Despite its name, this provider yields a PopupModel. One PopupModel instance is shared by
   * every injector that lists it, and that is more than thirty injectors below.
   */
  private Provider<PopupModel> providePopupManagerProvider;
  private Provider<IabHelper> provideIabHelperProvider;
  private Provider<ApiManager> provideApiManagerProvider;
  private Provider<GameModel> provideGameModelProvider;
  private Provider<ProfileModel> provideProfileModelProvider;
  private Provider<GiftsModel> provideGiftsModelProvider;
  private Provider<ChatModel> provideChatModelProvider;
  private Provider<SocialManager> provideSocialManagerProvider;
  private Provider<SoundManager> provideSoundManagerProvider;
  /**
   * Holds a YoutubePlayer, although the field name speaks of a video player model. It,
   * provideAudioPlayerProvider and provideMusicPreviewPlayerProvider are three separate
   * singletons, and many injectors receive all three together.
   */
  private Provider<YoutubePlayer> provideVideoPlayerModelProvider;
  private Provider<Lifecycle> provideLifecycleProvider;
  private Provider<ResourcesCache> provideResourcesCacheProvider;
  private Provider<Gson> provideGsonProvider;
  /**
   * Supplies GameData, not the BottleData asset type that bottleDataMembersInjector handles. The
   * names suggest otherwise, so check the type when passing this provider to a new injector.
   */
  private Provider<GameData> provideBottleDataProvider;
  /**
   * AudioPlayer is both provided here as a singleton and injectable through
   * audioPlayerMembersInjector. The two are wired independently: injecting an instance does not
   * register it as the one this provider returns.
   */
  private Provider<AudioPlayer> provideAudioPlayerProvider;
  private Provider<ContentModel> provideContentModelProvider;
  private Provider<NavigationModel> provideNavigationModelProvider;
  private Provider<MusicPreviewPlayer> provideMusicPreviewPlayerProvider;
  private Provider<BankModel> provideBankModelProvider;
  private Provider<ImageCache> provideImageCacheProvider;
  private Provider<OwnUserInfo> provideOwnUserInfoProvider;
  private Provider<StoreHeartModel> provideStoreHeartModelProvider;
  private Provider<Clicker> provideClickerProvider;
  /**
   * Assigned in initialize without DoubleCheck, so every get() calls ContextModule's Context
   * method again. Whether that returns the same object each time is decided by ContextModule, not
   * by this component.
   */
  private Provider<Context> provideContextProvider;
  private Provider<KissModel> provideKissModelProvider;
  private Provider<PlayerHolder> providePlayerHolderProvider;
  private Provider<ProfileUtils> provideProfileUtilsProvider;
  /**
   * Yields ChatActions. Injectors given this provider, such as ChatAdapter, PlayerModel and
   * PopupAdapter, receive the ChatActions singleton even though the field name speaks of a chat
   * message holder.
   */
  private Provider<ChatActions> provideChatMessageHolderProvider;
  private Provider<UserLinkUtils> provideUserLinkUtilsProvider;
  /**
   * Unwrapped like the Context provider: each get() asks ContextModule for Resources again instead
   * of returning a cached value.
   */
  private Provider<Resources> provideResourcesProvider;
  private Provider<ActivityMediator> provideActivityMediatorProvider;
  /**
   * Also unwrapped, so the Bottle handed out is whatever ContextModule returns on each call. Only
   * NavigationActivity, LoginFragment, OptionsAdapter.Options and PopupAdapter receive it.
   */
  private Provider<Bottle> provideBottleProvider;
  private Provider<MediaUtils> provideMediaUtilsProvider;
  private Provider<Handler> provideHandlerProvider;
  private Provider<Tracker> provideTrackerProvider;
  /**
   * A single ScheduledExecutorService per component, because the provider is wrapped in
   * DoubleCheck. Every injector given it shares one executor and therefore one pool of scheduled
   * work.
   */
  private Provider<ScheduledExecutorService> provideScheduledExecutorProvider;
  /**
   * Unwrapped. Only ApiManager's injector takes it, so each ApiManager injection asks
   * ContextModule afresh.
   */
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;
  private Provider<TimeUtils> provideTimeUtilsProvider;
  private Provider<PlayerModels> providePlayerModelsProvider;
  private Provider<AchvHolder> provideAchvHolderProvider;
  /**
   * Named for a receivers view model but typed ContentGiftsViewModel. ContentAdapter's injector is
   * the only one given it.
   */
  private Provider<ContentGiftsViewModel> provideReceiversViewModelProvider;
  private Provider<YoutubeSearch> provideYoutubeSearchProvider;
  /**
   * MembersInjector fields are also created once, in initialize. When called, each one sets the
   * injectable members of an instance that other code has already constructed. It fetches each
   * value from the providers it was created with at the moment of the call.
   */
  private MembersInjector<Bottle> bottleMembersInjector;
  private MembersInjector<TableFragment> tableFragmentMembersInjector;
  private MembersInjector<ChatAdapter> chatAdapterMembersInjector;
  private MembersInjector<NameWithAgeAdapter> nameWithAgeAdapterMembersInjector;
  private MembersInjector<ImageAdapter> imageAdapterMembersInjector;
  private MembersInjector<PlayerLayout> playerLayoutMembersInjector;
  private MembersInjector<TableLayout> tableLayoutMembersInjector;
  private MembersInjector<Assets> assetsMembersInjector;
  private MembersInjector<AssetsDataLoader> assetsDataLoaderMembersInjector;
  private MembersInjector<LoadingPattern> loadingPatternMembersInjector;
  private MembersInjector<AvaGiftMessage> avaGiftMessageMembersInjector;
  private MembersInjector<DrinkGiftMessage> drinkGiftMessageMembersInjector;
  private MembersInjector<HatGiftMessage> hatGiftMessageMembersInjector;
  private MembersInjector<GiftBatch> giftBatchMembersInjector;
  private MembersInjector<GameBottleMessage> gameBottleMessageMembersInjector;
  private MembersInjector<AchievementMessage> achievementMessageMembersInjector;
  private MembersInjector<AchievementBonusMessage> achievementBonusMessageMembersInjector;
  private MembersInjector<TextAdapter> textAdapterMembersInjector;
  private MembersInjector<BaseGiftMessage> baseGiftMessageMembersInjector;
  private MembersInjector<NavigationActivity> navigationActivityMembersInjector;
  private MembersInjector<ChangeGameHistoryItem> changeGameHistoryItemMembersInjector;
  private MembersInjector<Utils> utilsMembersInjector;
  private MembersInjector<GameModel> gameModelMembersInjector;
  private MembersInjector<ChatModel> chatModelMembersInjector;
  private MembersInjector<LoginFragment> loginFragmentMembersInjector;
  private MembersInjector<ApiManager> apiManagerMembersInjector;
  private MembersInjector<GameChatMessageRequest> gameChatMessageRequestMembersInjector;
  private MembersInjector<AnimateGamesWaitingAdapter> animateGamesWaitingAdapterMembersInjector;
  private MembersInjector<GamesAdapter> gamesAdapterMembersInjector;
  private MembersInjector<SocketLooper> socketLooperMembersInjector;
  private MembersInjector<ChatMessage> chatMessageMembersInjector;
  private MembersInjector<ChangeGameFriendItem> changeGameFriendItemMembersInjector;
  private MembersInjector<LoginRequest> loginRequestMembersInjector;
  private MembersInjector<SocialManager> socialManagerMembersInjector;
  /**
   * Field order in this block has no effect. What matters is that initialize assigns a provider on
   * an earlier line than any create call that takes it.
   */
  private Provider<YoutubeHelper> provideYoutubeHelperProvider;
  private Provider<IntentUtils> provideIntentUtilsProvider;
  private MembersInjector<MoyMir> moyMirMembersInjector;
  private MembersInjector<BottlePreferences> bottlePreferencesMembersInjector;
  private MembersInjector<Facebook> facebookMembersInjector;
  private MembersInjector<VKontakte> vKontakteMembersInjector;
  private MembersInjector<BottlesAdapter> bottlesAdapterMembersInjector;
  /**
   * Injects BottleData asset objects. It is unrelated to provideBottleDataProvider, which supplies
   * GameData.
   */
  private MembersInjector<BottleData> bottleDataMembersInjector;
  private MembersInjector<NavigationModel> navigationModelMembersInjector;
  private MembersInjector<GiftsAdapter> giftsAdapterMembersInjector;
  private MembersInjector<PlayerModel> playerModelMembersInjector;
  private MembersInjector<GiftData> giftDataMembersInjector;
  /**
   * ActivityTracker has this injector and also a scoped provider, provideActivityTrackerProvider.
   * An ActivityTracker passed to inject gets its members set. That does not make it the instance
   * the provider gives to ActivityTrackerLayout.
   */
  private MembersInjector<ActivityTracker> activityTrackerMembersInjector;
  private MembersInjector<PlayerEvaluator> playerEvaluatorMembersInjector;
  private MembersInjector<PlayerGiftsAdapter> playerGiftsAdapterMembersInjector;
  private MembersInjector<IncomingGift> incomingGiftMembersInjector;
  private MembersInjector<GiftsModel> giftsModelMembersInjector;
  private MembersInjector<OwnUserInfo> ownUserInfoMembersInjector;
  private MembersInjector<IncomingHeart> incomingHeartMembersInjector;
  private MembersInjector<TopsPagerAdapter> topsPagerAdapterMembersInjector;
  private MembersInjector<ProductTextAdapter> productTextAdapterMembersInjector;
  private MembersInjector<StoreAdapter> storeAdapterMembersInjector;
  /**
   * The Facebook SDK's AppEventsLogger, created once through ContextModule and handed only to
   * IabHelper's injector.
   */
  private Provider<AppEventsLogger> provideAppEventsLoggerProvider;
  private MembersInjector<IabHelper> iabHelperMembersInjector;
  private MembersInjector<SoundManager> soundManagerMembersInjector;
  /**
   * Targets the nested OptionsAdapter.Options type. The outer OptionsAdapter has no injector field
   * here.
   */
  private MembersInjector<OptionsAdapter.Options> optionsMembersInjector;
  /**
   * One of two Provider<Host> fields; the other is provideYoutubeWrapperHostProvider. Because they
   * share a type, swapping them in a create call would still compile. Each service factory in
   * initialize is paired with its own host.
   */
  private Provider<Host> provideMusicHostProvider;
  private Provider<MusicService> provideMusicServiceProvider;
  private MembersInjector<Oklassniki> oklassnikiMembersInjector;
  private Provider<ContentUtils> provideContentUtilsProvider;
  private MembersInjector<MusicGift> musicGiftMembersInjector;
  private MembersInjector<SongInfo> songInfoMembersInjector;
  private Provider<MusicSearch> provideMusicSearchProvider;
  private MembersInjector<MediaAdapter> mediaAdapterMembersInjector;
  private MembersInjector<MusicSearch> musicSearchMembersInjector;
  private MembersInjector<VkFriendsAdapter> vkFriendsAdapterMembersInjector;
  private MembersInjector<DjProgressView> djProgressViewMembersInjector;
  private MembersInjector<AudioPlayer> audioPlayerMembersInjector;
  private MembersInjector<YoutubePlayer> youtubePlayerMembersInjector;
  private MembersInjector<MusicPreviewPlayer> musicPreviewPlayerMembersInjector;
  private MembersInjector<PrivinixEventBuilder> privinixEventBuilderMembersInjector;
  private MembersInjector<MusicMessage> musicMessageMembersInjector;
  private MembersInjector<YoutubeAdapter> youtubeAdapterMembersInjector;
  /**
   * The YouTube wrapper Host. Keep it paired with provideYoutubeWrapperServiceProvider and
   * YoutubeHelper's injector, not with the music service.
   */
  private Provider<Host> provideYoutubeWrapperHostProvider;
  private Provider<YoutubeWrapperService> provideYoutubeWrapperServiceProvider;
  private MembersInjector<YoutubeHelper> youtubeHelperMembersInjector;
  private MembersInjector<VideoGift> videoGiftMembersInjector;
  private MembersInjector<VideoInfo> videoInfoMembersInjector;
  private MembersInjector<LayoutPropertiesAdapter> layoutPropertiesAdapterMembersInjector;
  private MembersInjector<ProfileModel> profileModelMembersInjector;
  private MembersInjector<ContentUtils> contentUtilsMembersInjector;
  private MembersInjector<ContentAdapter> contentAdapterMembersInjector;
  private MembersInjector<PlayerHolder> playerHolderMembersInjector;
  private MembersInjector<ProfileUtils> profileUtilsMembersInjector;
  private MembersInjector<ScrollViewHardtop> scrollViewHardtopMembersInjector;
  /**
   * StatisticsHub singleton from StatisticsModule. GiftData and ContentModel are the only
   * injectors given it.
   */
  private Provider<StatisticsHub> provideStatisticsHubProvider;
  private MembersInjector<ContentModel> contentModelMembersInjector;
  private MembersInjector<PopupModel> popupModelMembersInjector;
  /**
   * InfoModel, TopsModel and RateModel come from PopupModule. TopsModel and RateModel also have
   * their own injectors further down.
   */
  private Provider<InfoModel> provideInfoModelProvider;
  private Provider<TopsModel> provideTopsModelProvider;
  private Provider<RateModel> provideRateModelProvider;
  private MembersInjector<PopupAdapter> popupAdapterMembersInjector;
  /**
   * Handles AssetsData.Product. AssetsData.VipProduct has a separate injector that takes the same
   * six providers in the same order.
   */
  private MembersInjector<AssetsData.Product> productMembersInjector;
  private MembersInjector<ScrolledTopShadowDecoration> scrolledTopShadowDecorationMembersInjector;
  private MembersInjector<GoldDailyMessage> goldDailyMessageMembersInjector;
  private MembersInjector<LevelUpMessage> levelUpMessageMembersInjector;
  private MembersInjector<KissBonusMessage> kissBonusMessageMembersInjector;
  /**
   * Scoped ActivityTracker from UtilsModule. It is distinct from activityTrackerMembersInjector,
   * which only fills members of an instance passed in.
   */
  private Provider<ActivityTracker> provideActivityTrackerProvider;
  private MembersInjector<ActivityTrackerLayout> activityTrackerLayoutMembersInjector;
  /**
   * Built from the Context provider, so initialize must assign it after provideContextProvider.
   */
  private Provider<NotificationManagerCompat> provideNotificationManagerProvider;
  private Provider<MarketUtils> provideMarketUtilsProvider;
  /**
   * NotificationControl has this injector and also a scoped provider from NotificationModule. The
   * KissModel and BottleFirebaseMessageService injectors take the provider, not this injector.
   */
  private MembersInjector<NotificationControl> notificationControlMembersInjector;
  private Provider<NotificationControl> provideNotificationControlProvider;
  private MembersInjector<KissModel> kissModelMembersInjector;
  private MembersInjector<BottleFirebaseInstanceIdService> bottleFirebaseInstanceIdServiceMembersInjector;
  private MembersInjector<BottleFirebaseMessageService> bottleFirebaseMessageServiceMembersInjector;
  private MembersInjector<BottleState> bottleStateMembersInjector;
  private MembersInjector<ProfileAdapter> profileAdapterMembersInjector;
  private MembersInjector<Lifecycle> lifecycleMembersInjector;
  private MembersInjector<MarketUtils> marketUtilsMembersInjector;
  private MembersInjector<ResourcesCache> resourcesCacheMembersInjector;
  private MembersInjector<AchvAdapter> achvAdapterMembersInjector;
  private MembersInjector<Achievement> achievementMembersInjector;
  private MembersInjector<ScheduledGiftsAdapter> scheduledGiftsAdapterMembersInjector;
  private MembersInjector<Scheduled> scheduledMembersInjector;
  private MembersInjector<LoadingFragment> loadingFragmentMembersInjector;
  private MembersInjector<GameFSM> gameFSMMembersInjector;
  private MembersInjector<MediaUtils> mediaUtilsMembersInjector;
  private MembersInjector<Clicker> clickerMembersInjector;
  private MembersInjector<ChatActions> chatActionsMembersInjector;
  private MembersInjector<VipPagerAdapter> vipPagerAdapterMembersInjector;
  private MembersInjector<VipStoreAdapter> vipStoreAdapterMembersInjector;
  private MembersInjector<DotsPagerIndicator> dotsPagerIndicatorMembersInjector;
  private MembersInjector<NewbieChatMessage> newbieChatMessageMembersInjector;
  private MembersInjector<ResourcesAdapter> resourcesAdapterMembersInjector;
  private MembersInjector<BirthdayChatMessage> birthdayChatMessageMembersInjector;
  /**
   * Served by the init(AssetsData.VipProduct) method rather than an inject overload. The effect is
   * the same member injection.
   */
  private MembersInjector<AssetsData.VipProduct> vipProductMembersInjector;
  private MembersInjector<VipDeserializer> vipDeserializerMembersInjector;
  private MembersInjector<OptionalAuthorizer> optionalAuthorizerMembersInjector;
  private MembersInjector<ContentGiftsViewModel> contentGiftsViewModelMembersInjector;
  private MembersInjector<ChatVipMessage> chatVipMessageMembersInjector;
  private MembersInjector<UserLinkUtils> userLinkUtilsMembersInjector;
  private MembersInjector<EmojiActions> emojiActionsMembersInjector;
  private MembersInjector<RegularPriceView> regularPriceViewMembersInjector;
  private MembersInjector<BankModel> bankModelMembersInjector;
  private MembersInjector<ProgressBarView> progressBarViewMembersInjector;
  private MembersInjector<IntentUtils> intentUtilsMembersInjector;
  private MembersInjector<RoundedImageView> roundedImageViewMembersInjector;
  /**
   * ImageCache is imported from the com.squareup.picasso package, yet it is injected here with
   * this app's OwnUserInfo and PlayerModels providers.
   */
  private MembersInjector<ImageCache> imageCacheMembersInjector;
  private MembersInjector<TopIntervalTabsLayout> topIntervalTabsLayoutMembersInjector;
  private MembersInjector<HaremPurchaseMessage> haremPurchaseMessageMembersInjector;
  private MembersInjector<SpecificTopUser> specificTopUserMembersInjector;
  private MembersInjector<TopsModel> topsModelMembersInjector;
  private MembersInjector<RateModel> rateModelMembersInjector;
  private MembersInjector<FeedbackModel> feedbackModelMembersInjector;
  /**
   * Last field. initialize also assigns it last, from the Context and ApiManager providers.
   */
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
   * Returns a new Builder on each call. The modules set on it are read only when build() runs.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assigns every provider and injector field from the Builder's modules. The one rule is order:
   * each create call reads the provider fields as they stand at that moment. A provider assigned
   * after an injector that takes it would leave that injector holding null. The factory create
   * calls only store the module and their arguments, so no module method runs during this method.
   */
  private void initialize(final Builder builder) {  
    // DoubleCheck.provider wraps the factory. The first get() calls UtilsModule's method under a
    // lock and caches the result, and every later get(), from any injector, returns that same
    // Utils.
    this.provideUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideUtilsFactory.create(builder.utilsModule));
    this.provideAssetsProvider = DoubleCheck.provider(UtilsModule_ProvideAssetsFactory.create(builder.utilsModule));
    // PhysicalModel is shared by many view and model injectors below, such as NameWithAgeAdapter,
    // PlayerLayout, TableLayout and IncomingGift. All of them get the one cached instance.
    this.providePhysicalModelProvider = DoubleCheck.provider(ModelModule_ProvidePhysicalModelFactory.create(builder.modelModule));
    this.provideMetaDataServiceProvider = DoubleCheck.provider(ApiModule_ProvideMetaDataServiceFactory.create(builder.apiModule));
    // First use of builder.contextModule. build() throws before reaching the constructor if it was
    // never set. The other modules read here are default instances whenever none was supplied.
    this.provideBottleStateProvider = DoubleCheck.provider(ContextModule_ProvideBottleStateFactory.create(builder.contextModule));
    this.provideBottlePreferencesProvider = DoubleCheck.provider(ContextModule_ProvideBottlePreferencesFactory.create(builder.contextModule));
    // PopupModule's factory supplies the PopupModel used under the popupManager name throughout
    // the rest of initialize.
    this.providePopupManagerProvider = DoubleCheck.provider(PopupModule_ProvidePopupManagerFactory.create(builder.popupModule));
    this.provideIabHelperProvider = DoubleCheck.provider(ContextModule_ProvideIabHelperFactory.create(builder.contextModule));
    // ApiManager is one shared instance. It is passed to more than twenty injectors below, so all
    // of them go through the same ApiManager object.
    this.provideApiManagerProvider = DoubleCheck.provider(ApiModule_ProvideApiManagerFactory.create(builder.apiModule));
    this.provideGameModelProvider = DoubleCheck.provider(GameModule_ProvideGameModelFactory.create(builder.gameModule));
    this.provideProfileModelProvider = DoubleCheck.provider(ContentModule_ProvideProfileModelFactory.create(builder.contentModule));
    this.provideGiftsModelProvider = DoubleCheck.provider(GiftsModule_ProvideGiftsModelFactory.create(builder.giftsModule));
    this.provideChatModelProvider = DoubleCheck.provider(ChatModule_ProvideChatModelFactory.create(builder.chatModule));
    this.provideSocialManagerProvider = DoubleCheck.provider(SocialModule_ProvideSocialManagerFactory.create(builder.socialModule));
    this.provideSoundManagerProvider = DoubleCheck.provider(SoundModule_ProvideSoundManagerFactory.create(builder.soundModule));
    // YoutubePlayer comes from ModelModule under the video player model name. YoutubeAdapter's
    // injector, among others, reads it.
    this.provideVideoPlayerModelProvider = DoubleCheck.provider(ModelModule_ProvideVideoPlayerModelFactory.create(builder.modelModule));
    this.provideLifecycleProvider = DoubleCheck.provider(ContextModule_ProvideLifecycleFactory.create(builder.contextModule));
    this.provideResourcesCacheProvider = DoubleCheck.provider(ContextModule_ProvideResourcesCacheFactory.create(builder.contextModule));
    this.provideGsonProvider = DoubleCheck.provider(UtilsModule_ProvideGsonFactory.create(builder.utilsModule));
    // Produces the GameData singleton through ContextModule. Many injectors below receive it under
    // the bottleData name.
    this.provideBottleDataProvider = DoubleCheck.provider(ContextModule_ProvideBottleDataFactory.create(builder.contextModule));
    this.provideAudioPlayerProvider = DoubleCheck.provider(ModelModule_ProvideAudioPlayerFactory.create(builder.modelModule));
    this.provideContentModelProvider = DoubleCheck.provider(ContentModule_ProvideContentModelFactory.create(builder.contentModule));
    this.provideNavigationModelProvider = DoubleCheck.provider(ModelModule_ProvideNavigationModelFactory.create(builder.modelModule));
    this.provideMusicPreviewPlayerProvider = DoubleCheck.provider(ModelModule_ProvideMusicPreviewPlayerFactory.create(builder.modelModule));
    this.provideBankModelProvider = DoubleCheck.provider(StoreModule_ProvideBankModelFactory.create(builder.storeModule));
    this.provideImageCacheProvider = DoubleCheck.provider(ContextModule_ProvideImageCacheFactory.create(builder.contextModule));
    // Bottle's injector takes twenty-six providers, and every one of them is assigned on the lines
    // above. That is why initialize starts by setting up exactly this group. Each parameter has a
    // distinct type, so a misplaced argument fails to compile rather than injecting the wrong
    // object.
    this.bottleMembersInjector = Bottle_MembersInjector.create(provideUtilsProvider, provideAssetsProvider, providePhysicalModelProvider, provideMetaDataServiceProvider, provideBottleStateProvider, provideBottlePreferencesProvider, providePopupManagerProvider, provideIabHelperProvider, provideApiManagerProvider, provideGameModelProvider, provideProfileModelProvider, provideGiftsModelProvider, provideChatModelProvider, provideSocialManagerProvider, provideSoundManagerProvider, provideVideoPlayerModelProvider, provideLifecycleProvider, provideResourcesCacheProvider, provideGsonProvider, provideBottleDataProvider, provideAudioPlayerProvider, provideContentModelProvider, provideNavigationModelProvider, provideMusicPreviewPlayerProvider, provideBankModelProvider, provideImageCacheProvider);
    // OwnUserInfo, StoreHeartModel and Clicker providers are created here, just before
    // TableFragment's injector, which is their first user.
    this.provideOwnUserInfoProvider = DoubleCheck.provider(GameModule_ProvideOwnUserInfoFactory.create(builder.gameModule));
    this.provideStoreHeartModelProvider = DoubleCheck.provider(StoreModule_ProvideStoreHeartModelFactory.create(builder.storeModule));
    this.provideClickerProvider = DoubleCheck.provider(ModelModule_ProvideClickerFactory.create(builder.modelModule));
    // Not wrapped in DoubleCheck, so ContextModule's Context method runs once for each injected
    // Context member. For example, one TableFragment injection calls it once, and one ImageAdapter
    // injection calls it once more.
    this.provideContextProvider = ContextModule_ProvideContextFactory.create(builder.contextModule);
    this.provideKissModelProvider = DoubleCheck.provider(GameModule_ProvideKissModelFactory.create(builder.gameModule));
    this.providePlayerHolderProvider = DoubleCheck.provider(ContentModule_ProvidePlayerHolderFactory.create(builder.contentModule));
    this.provideProfileUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideProfileUtilsFactory.create(builder.utilsModule));
    // TableFragment's injector needs seventeen providers. The seven not set earlier are
    // OwnUserInfo, StoreHeartModel, Clicker, Context, KissModel, PlayerHolder and ProfileUtils,
    // and they are assigned on the lines just above for that reason.
    this.tableFragmentMembersInjector = TableFragment_MembersInjector.create(provideGameModelProvider, provideGiftsModelProvider, provideBottleStateProvider, provideOwnUserInfoProvider, providePhysicalModelProvider, provideStoreHeartModelProvider, provideContentModelProvider, provideChatModelProvider, provideAudioPlayerProvider, provideVideoPlayerModelProvider, provideNavigationModelProvider, provideUtilsProvider, provideClickerProvider, provideContextProvider, provideKissModelProvider, providePlayerHolderProvider, provideProfileUtilsProvider);
    // ChatActions provider, created under the chat message holder name. ChatAdapter on the lines
    // below is its first user.
    this.provideChatMessageHolderProvider = DoubleCheck.provider(ContentModule_ProvideChatMessageHolderFactory.create(builder.contentModule));
    this.provideUserLinkUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideUserLinkUtilsFactory.create(builder.utilsModule));
    // Unwrapped Resources provider, assigned just before ChatAdapter's injector needs it.
    this.provideResourcesProvider = ContextModule_ProvideResourcesFactory.create(builder.contextModule);
    // ChatAdapter's injector takes eleven providers. ChatActions, UserLinkUtils and Resources come
    // from the lines just above, and the rest were set in the first block.
    this.chatAdapterMembersInjector = ChatAdapter_MembersInjector.create(provideGameModelProvider, providePlayerHolderProvider, provideChatModelProvider, provideUtilsProvider, provideAssetsProvider, provideOwnUserInfoProvider, provideChatMessageHolderProvider, providePopupManagerProvider, provideUserLinkUtilsProvider, provideBottleStateProvider, provideResourcesProvider);
    this.nameWithAgeAdapterMembersInjector = NameWithAgeAdapter_MembersInjector.create(providePhysicalModelProvider);
    // ImageAdapter receives both the PlayerHolder and the OwnUserInfo singletons along with the
    // unwrapped Context.
    this.imageAdapterMembersInjector = ImageAdapter_MembersInjector.create(providePhysicalModelProvider, provideUtilsProvider, provideAssetsProvider, provideResourcesProvider, providePlayerHolderProvider, provideOwnUserInfoProvider, provideContextProvider);
    this.playerLayoutMembersInjector = PlayerLayout_MembersInjector.create(providePhysicalModelProvider, provideAssetsProvider, provideUtilsProvider, provideBottleStateProvider);
    this.tableLayoutMembersInjector = TableLayout_MembersInjector.create(providePhysicalModelProvider, provideAssetsProvider, provideGameModelProvider, provideUtilsProvider, provideContentModelProvider);
    // TimeUtils provider, set here because Assets' injector on the next line is its first user.
    // Many later injectors reuse the same TimeUtils.
    this.provideTimeUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideTimeUtilsFactory.create(builder.utilsModule));
    // Assets is also provided as a singleton by UtilsModule. inject(Assets) fills the Context,
    // Utils, SocialManager, TimeUtils, OwnUserInfo and BottleState members of whatever instance is
    // passed. This class itself never calls it on the provided one.
    this.assetsMembersInjector = Assets_MembersInjector.create(provideContextProvider, provideUtilsProvider, provideSocialManagerProvider, provideTimeUtilsProvider, provideOwnUserInfoProvider, provideBottleStateProvider);
    this.assetsDataLoaderMembersInjector = AssetsDataLoader_MembersInjector.create(provideUtilsProvider);
    this.loadingPatternMembersInjector = LoadingPattern_MembersInjector.create(provideUtilsProvider);
    // The plain message injectors in this group, and BaseGiftMessage's below, each need only the
    // Assets singleton.
    this.avaGiftMessageMembersInjector = AvaGiftMessage_MembersInjector.create(provideAssetsProvider);
    this.drinkGiftMessageMembersInjector = DrinkGiftMessage_MembersInjector.create(provideAssetsProvider);
    this.hatGiftMessageMembersInjector = HatGiftMessage_MembersInjector.create(provideAssetsProvider);
    this.giftBatchMembersInjector = GiftBatch_MembersInjector.create(provideAssetsProvider);
    this.gameBottleMessageMembersInjector = GameBottleMessage_MembersInjector.create(provideAssetsProvider);
    this.achievementMessageMembersInjector = AchievementMessage_MembersInjector.create(provideAssetsProvider);
    // AchievementBonusMessage needs far more than the other message types: seven providers,
    // including StoreHeartModel, ApiManager and SocialManager.
    this.achievementBonusMessageMembersInjector = AchievementBonusMessage_MembersInjector.create(provideAssetsProvider, providePopupManagerProvider, provideStoreHeartModelProvider, provideUtilsProvider, provideContextProvider, provideApiManagerProvider, provideSocialManagerProvider);
    // TextAdapter's injector takes ten providers, among them IabHelper and UserLinkUtils. The
    // UserLinkUtils provider was created before ChatAdapter's injector.
    this.textAdapterMembersInjector = TextAdapter_MembersInjector.create(provideAssetsProvider, provideOwnUserInfoProvider, provideUtilsProvider, provideResourcesProvider, providePlayerHolderProvider, provideGameModelProvider, provideChatModelProvider, provideIabHelperProvider, provideTimeUtilsProvider, provideUserLinkUtilsProvider);
    this.baseGiftMessageMembersInjector = BaseGiftMessage_MembersInjector.create(provideAssetsProvider);
    // ActivityMediator is scoped. The Bottle provider on the next line is not.
    // NavigationActivity's injector is the first user of both.
    this.provideActivityMediatorProvider = DoubleCheck.provider(UtilsModule_ProvideActivityMediatorFactory.create(builder.utilsModule));
    this.provideBottleProvider = ContextModule_ProvideBottleFactory.create(builder.contextModule);
    // NavigationActivity receives the GameData, IabHelper and ApiManager singletons along with the
    // per-call Bottle.
    this.navigationActivityMembersInjector = NavigationActivity_MembersInjector.create(provideUtilsProvider, provideBottleStateProvider, provideNavigationModelProvider, provideAssetsProvider, provideSocialManagerProvider, providePopupManagerProvider, provideBottleDataProvider, provideIabHelperProvider, provideApiManagerProvider, provideActivityMediatorProvider, provideBottleProvider);
    this.provideMediaUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideMediaUtilsFactory.create(builder.utilsModule));
    // ChangeGameHistoryItem and ChangeGameFriendItem get nearly the same providers in the same
    // order. Only the history item also receives Assets, placed before Context. MediaUtils is
    // created on the line above for them.
    this.changeGameHistoryItemMembersInjector = ChangeGameHistoryItem_MembersInjector.create(provideApiManagerProvider, provideNavigationModelProvider, provideSoundManagerProvider, provideGiftsModelProvider, provideAudioPlayerProvider, provideVideoPlayerModelProvider, provideMusicPreviewPlayerProvider, provideContentModelProvider, providePopupManagerProvider, provideBottleDataProvider, provideMediaUtilsProvider, provideAssetsProvider, provideContextProvider);
    // Utils is provided by UtilsModule and can also be injected. The injector sets only its
    // Context and Gson members.
    this.utilsMembersInjector = Utils_MembersInjector.create(provideContextProvider, provideGsonProvider);
    // PlayerModels and the Google Analytics Tracker are first needed by GameModel's injector. Both
    // are cached, so all users share one PlayerModels.
    this.providePlayerModelsProvider = DoubleCheck.provider(GameModule_ProvidePlayerModelsFactory.create(builder.gameModule));
    this.provideTrackerProvider = DoubleCheck.provider(ContextModule_ProvideTrackerFactory.create(builder.contextModule));
    // GameModel's injector takes eighteen providers, including all three player singletons,
    // KissModel and ImageCache. The GameModel singleton itself comes from GameModule, separately.
    this.gameModelMembersInjector = GameModel_MembersInjector.create(provideApiManagerProvider, providePhysicalModelProvider, provideOwnUserInfoProvider, provideAssetsProvider, providePlayerModelsProvider, provideContextProvider, provideSoundManagerProvider, provideTrackerProvider, provideStoreHeartModelProvider, provideAudioPlayerProvider, provideVideoPlayerModelProvider, provideMusicPreviewPlayerProvider, provideBottleDataProvider, provideTimeUtilsProvider, provideKissModelProvider, providePopupManagerProvider, providePlayerHolderProvider, provideImageCacheProvider);
    // ScheduledExecutorService singleton from ContextModule. ChatModel, ActivityTracker,
    // LevelUpMessage, KissBonusMessage, KissModel, BankModel and TopsModel all share it.
    this.provideScheduledExecutorProvider = DoubleCheck.provider(ContextModule_ProvideScheduledExecutorFactory.create(builder.contextModule));
    this.chatModelMembersInjector = ChatModel_MembersInjector.create(provideApiManagerProvider, provideGameModelProvider, provideOwnUserInfoProvider, provideSoundManagerProvider, provideBottleDataProvider, provideTimeUtilsProvider, provideScheduledExecutorProvider, provideUtilsProvider, providePopupManagerProvider);
    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(provideApiManagerProvider, provideSocialManagerProvider, provideBottleStateProvider, provideResourcesProvider, providePopupManagerProvider, provideAssetsProvider, provideNavigationModelProvider, provideBottleProvider, provideBottlePreferencesProvider, provideBottleDataProvider, provideUtilsProvider);
    // Unwrapped ConnectivityManager provider, used only by ApiManager's injector on the next line.
    this.provideConnectivityManagerProvider = ContextModule_ProvideConnectivityManagerFactory.create(builder.contextModule);
    // ApiManager's members include SocialManager, IabHelper and GameData. The instance passed in
    // need not be the ApiManager singleton the provider returns.
    this.apiManagerMembersInjector = ApiManager_MembersInjector.create(provideSocialManagerProvider, provideConnectivityManagerProvider, provideContextProvider, provideAssetsProvider, provideBottleStateProvider, provideTimeUtilsProvider, provideIabHelperProvider, provideBottleDataProvider);
    this.gameChatMessageRequestMembersInjector = GameChatMessageRequest_MembersInjector.create(provideOwnUserInfoProvider);
    this.animateGamesWaitingAdapterMembersInjector = AnimateGamesWaitingAdapter_MembersInjector.create(provideContextProvider);
    this.gamesAdapterMembersInjector = GamesAdapter_MembersInjector.create(provideAssetsProvider, provideBottleDataProvider, provideBottleStateProvider);
    // SocketLooper gets only the Assets and SocialManager singletons.
    this.socketLooperMembersInjector = SocketLooper_MembersInjector.create(provideAssetsProvider, provideSocialManagerProvider);
    this.chatMessageMembersInjector = ChatMessage_MembersInjector.create(provideOwnUserInfoProvider, provideAssetsProvider);
    this.changeGameFriendItemMembersInjector = ChangeGameFriendItem_MembersInjector.create(provideApiManagerProvider, provideNavigationModelProvider, provideSoundManagerProvider, provideGiftsModelProvider, provideAudioPlayerProvider, provideVideoPlayerModelProvider, provideMusicPreviewPlayerProvider, provideContentModelProvider, providePopupManagerProvider, provideBottleDataProvider, provideMediaUtilsProvider, provideContextProvider);
    // LoginRequest receives Context, BottlePreferences and BottleState on each injection.
    this.loginRequestMembersInjector = LoginRequest_MembersInjector.create(provideContextProvider, provideBottlePreferencesProvider, provideBottleStateProvider);
    this.socialManagerMembersInjector = SocialManager_MembersInjector.create(provideContextProvider, provideBottlePreferencesProvider, provideNavigationModelProvider);
    // YoutubeHelper and IntentUtils providers are created before the social network injectors
    // below, which take them.
    this.provideYoutubeHelperProvider = DoubleCheck.provider(ApiModule_ProvideYoutubeHelperFactory.create(builder.apiModule));
    this.provideIntentUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideIntentUtilsFactory.create(builder.utilsModule));
    // MoyMir, Facebook, VKontakte and Oklassniki injectors each take a different mix of providers.
    // All four share the YoutubeHelper and OwnUserInfo singletons.
    this.moyMirMembersInjector = MoyMir_MembersInjector.create(provideContextProvider, provideBottlePreferencesProvider, provideAssetsProvider, provideYoutubeHelperProvider, provideOwnUserInfoProvider, provideUtilsProvider, provideActivityMediatorProvider, provideIntentUtilsProvider);
    // BottlePreferences is provided by ContextModule and, when injected, gets only a Context.
    this.bottlePreferencesMembersInjector = BottlePreferences_MembersInjector.create(provideContextProvider);
    this.facebookMembersInjector = Facebook_MembersInjector.create(provideNavigationModelProvider, provideBottleStateProvider, provideApiManagerProvider, provideYoutubeHelperProvider, provideAssetsProvider, provideActivityMediatorProvider, provideOwnUserInfoProvider, provideIntentUtilsProvider, provideUtilsProvider);
    this.vKontakteMembersInjector = VKontakte_MembersInjector.create(provideNavigationModelProvider, provideAssetsProvider, provideYoutubeHelperProvider, provideContextProvider, provideOwnUserInfoProvider, provideBottleStateProvider, provideBottleDataProvider, providePopupManagerProvider);
    this.bottlesAdapterMembersInjector = BottlesAdapter_MembersInjector.create(provideAssetsProvider, provideOwnUserInfoProvider, provideResourcesProvider);
    // BottleData asset objects receive ApiManager, ContentModel, OwnUserInfo, Context, Assets and
    // PopupModel.
    this.bottleDataMembersInjector = BottleData_MembersInjector.create(provideApiManagerProvider, provideContentModelProvider, provideOwnUserInfoProvider, provideContextProvider, provideAssetsProvider, providePopupManagerProvider);
    // NavigationModel's injector needs only GameData. The NavigationModel singleton itself comes
    // from ModelModule.
    this.navigationModelMembersInjector = NavigationModel_MembersInjector.create(provideBottleDataProvider);
    this.giftsAdapterMembersInjector = GiftsAdapter_MembersInjector.create(provideAssetsProvider, providePlayerHolderProvider, provideOwnUserInfoProvider, provideSocialManagerProvider, provideBottleDataProvider, provideBottleStateProvider);
    // Handler provider is cached, so every injected Handler member refers to one Handler.
    // PlayerModel's injector is its first user.
    this.provideHandlerProvider = DoubleCheck.provider(ContextModule_ProvideHandlerFactory.create(builder.contextModule));
    // PlayerModel's injector takes thirteen providers, from Assets to the ChatActions provider. A
    // PlayerModel passed in receives the shared StoreHeartModel and ContentModel.
    this.playerModelMembersInjector = PlayerModel_MembersInjector.create(provideAssetsProvider, provideResourcesProvider, providePlayerHolderProvider, provideHandlerProvider, provideOwnUserInfoProvider, provideContextProvider, providePhysicalModelProvider, provideUtilsProvider, provideStoreHeartModelProvider, provideSocialManagerProvider, provideContentModelProvider, provideProfileUtilsProvider, provideChatMessageHolderProvider);
    // StatisticsHub singleton, first needed by GiftData's injector and later by ContentModel's.
    this.provideStatisticsHubProvider = DoubleCheck.provider(StatisticsModule_ProvideStatisticsHubFactory.create(builder.statisticsModule));
    this.giftDataMembersInjector = GiftData_MembersInjector.create(providePopupManagerProvider, provideApiManagerProvider, providePlayerHolderProvider, provideOwnUserInfoProvider, provideContextProvider, provideAssetsProvider, provideResourcesProvider, provideStatisticsHubProvider, provideSocialManagerProvider);
    // ActivityTracker's injector combines ApiManager with the shared Handler and executor.
    this.activityTrackerMembersInjector = ActivityTracker_MembersInjector.create(provideApiManagerProvider, provideHandlerProvider, provideScheduledExecutorProvider);
    this.playerEvaluatorMembersInjector = PlayerEvaluator_MembersInjector.create(provideAssetsProvider, providePhysicalModelProvider, provideGameModelProvider);
    this.playerGiftsAdapterMembersInjector = PlayerGiftsAdapter_MembersInjector.create(provideAssetsProvider, providePhysicalModelProvider, provideGiftsModelProvider);
    this.incomingGiftMembersInjector = IncomingGift_MembersInjector.create(providePhysicalModelProvider, provideAssetsProvider, provideOwnUserInfoProvider, provideGiftsModelProvider, provideContextProvider, provideSoundManagerProvider);
    // GiftsModel's injector takes the Handler, PlayerModels, Assets and GameData. The GiftsModel
    // singleton is a separate provider from GiftsModule.
    this.giftsModelMembersInjector = GiftsModel_MembersInjector.create(provideHandlerProvider, providePlayerModelsProvider, provideAssetsProvider, provideBottleDataProvider);
    // OwnUserInfo members are only StoreHeartModel and GameData.
    this.ownUserInfoMembersInjector = OwnUserInfo_MembersInjector.create(provideStoreHeartModelProvider, provideBottleDataProvider);
    this.incomingHeartMembersInjector = IncomingHeart_MembersInjector.create(provideOwnUserInfoProvider, providePhysicalModelProvider, provideResourcesProvider, provideUtilsProvider);
    this.topsPagerAdapterMembersInjector = TopsPagerAdapter_MembersInjector.create(provideAssetsProvider, provideUtilsProvider, provideResourcesProvider, provideOwnUserInfoProvider, provideBottleDataProvider, provideBottleStateProvider);
    this.productTextAdapterMembersInjector = ProductTextAdapter_MembersInjector.create(provideIabHelperProvider, provideUtilsProvider, provideAssetsProvider);
    this.storeAdapterMembersInjector = StoreAdapter_MembersInjector.create(provideSocialManagerProvider, provideAssetsProvider, providePopupManagerProvider);
    // AppEventsLogger provider, created here because IabHelper's injector on the next line is its
    // only user.
    this.provideAppEventsLoggerProvider = DoubleCheck.provider(ContextModule_ProvideAppEventsLoggerFactory.create(builder.contextModule));
    this.iabHelperMembersInjector = IabHelper_MembersInjector.create(provideContextProvider, provideSocialManagerProvider, provideBottlePreferencesProvider, provideBottleDataProvider, provideAppEventsLoggerProvider, provideAssetsProvider, provideOwnUserInfoProvider, provideUtilsProvider);
    this.soundManagerMembersInjector = SoundManager_MembersInjector.create(provideContextProvider, provideBottlePreferencesProvider);
    // Options takes ten providers, including the per-call Bottle and TimeUtils.
    this.optionsMembersInjector = OptionsAdapter_Options_MembersInjector.create(provideBottlePreferencesProvider, providePopupManagerProvider, provideSocialManagerProvider, provideBottleDataProvider, provideOwnUserInfoProvider, provideAssetsProvider, provideChatModelProvider, provideBottleProvider, provideApiManagerProvider, provideTimeUtilsProvider);
    // The music Host provider must exist before the next line, because the MusicService factory is
    // created with it as an argument. Both are cached, so MusicService and Oklassniki's injector
    // hold the same Host object.
    this.provideMusicHostProvider = DoubleCheck.provider(ApiModule_ProvideMusicHostFactory.create(builder.apiModule));
    // The second argument ties MusicService to the music Host, not to the YouTube wrapper Host.
    this.provideMusicServiceProvider = DoubleCheck.provider(ApiModule_ProvideMusicServiceFactory.create(builder.apiModule, provideMusicHostProvider));
    // Oklassniki receives both the MusicService and the Host that service was built with, along
    // with ActivityMediator and BottleState.
    this.oklassnikiMembersInjector = Oklassniki_MembersInjector.create(provideAssetsProvider, provideMusicServiceProvider, provideMusicHostProvider, provideYoutubeHelperProvider, provideOwnUserInfoProvider, provideBottleDataProvider, provideApiManagerProvider, provideActivityMediatorProvider, provideBottleStateProvider);
    // ContentUtils provider, first used by MusicGift on the next line and then by the player
    // injectors.
    this.provideContentUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideContentUtilsFactory.create(builder.utilsModule));
    // MusicGift and VideoGift each need only the ContentUtils singleton.
    this.musicGiftMembersInjector = MusicGift_MembersInjector.create(provideContentUtilsProvider);
    // SongInfo's injector takes fourteen providers, ending with the three player singletons.
    // VideoInfo's injector below has the same first eleven and none of the players.
    this.songInfoMembersInjector = SongInfo_MembersInjector.create(provideApiManagerProvider, providePlayerHolderProvider, provideSoundManagerProvider, provideAssetsProvider, provideGameModelProvider, provideBottleDataProvider, provideOwnUserInfoProvider, providePopupManagerProvider, provideBottlePreferencesProvider, provideMediaUtilsProvider, provideContentModelProvider, provideAudioPlayerProvider, provideVideoPlayerModelProvider, provideMusicPreviewPlayerProvider);
    // Both search singletons are created before MediaAdapter's injector. YoutubeSearch is reused
    // later by ContentAdapter's injector.
    this.provideMusicSearchProvider = DoubleCheck.provider(ContentModule_ProvideMusicSearchFactory.create(builder.contentModule));
    this.provideYoutubeSearchProvider = DoubleCheck.provider(ContentModule_ProvideYoutubeSearchFactory.create(builder.contentModule));
    // MediaAdapter receives the MusicSearch and YoutubeSearch providers created just above.
    this.mediaAdapterMembersInjector = MediaAdapter_MembersInjector.create(provideMusicSearchProvider, provideYoutubeSearchProvider, provideBottleDataProvider, provideResourcesProvider, provideBottleStateProvider);
    this.musicSearchMembersInjector = MusicSearch_MembersInjector.create(provideSocialManagerProvider, provideBottleDataProvider);
    this.vkFriendsAdapterMembersInjector = VkFriendsAdapter_MembersInjector.create(provideBottleDataProvider);
    this.djProgressViewMembersInjector = DjProgressView_MembersInjector.create(provideUtilsProvider, provideResourcesProvider);
    // The AudioPlayer, YoutubePlayer and MusicPreviewPlayer injectors take the same first nine
    // providers in the same order. AudioPlayer and MusicPreviewPlayer also take Context and
    // Handler, and YoutubePlayer does not.
    this.audioPlayerMembersInjector = AudioPlayer_MembersInjector.create(provideSocialManagerProvider, provideContentUtilsProvider, provideBottlePreferencesProvider, provideBottleDataProvider, provideSoundManagerProvider, provideContentModelProvider, providePlayerHolderProvider, provideOwnUserInfoProvider, provideTimeUtilsProvider, provideContextProvider, provideHandlerProvider);
    this.youtubePlayerMembersInjector = YoutubePlayer_MembersInjector.create(provideSocialManagerProvider, provideContentUtilsProvider, provideBottlePreferencesProvider, provideBottleDataProvider, provideSoundManagerProvider, provideContentModelProvider, providePlayerHolderProvider, provideOwnUserInfoProvider, provideTimeUtilsProvider);
    this.musicPreviewPlayerMembersInjector = MusicPreviewPlayer_MembersInjector.create(provideSocialManagerProvider, provideContentUtilsProvider, provideBottlePreferencesProvider, provideBottleDataProvider, provideSoundManagerProvider, provideContentModelProvider, providePlayerHolderProvider, provideOwnUserInfoProvider, provideTimeUtilsProvider, provideContextProvider, provideHandlerProvider);
    this.privinixEventBuilderMembersInjector = PrivinixEventBuilder_MembersInjector.create(provideSocialManagerProvider);
    this.musicMessageMembersInjector = MusicMessage_MembersInjector.create(provideSocialManagerProvider);
    // YoutubeAdapter gets the YoutubePlayer through the video player model provider, plus
    // ContentUtils and PlayerHolder.
    this.youtubeAdapterMembersInjector = YoutubeAdapter_MembersInjector.create(provideVideoPlayerModelProvider, provideResourcesProvider, provideContentUtilsProvider, provideContextProvider, providePlayerHolderProvider);
    // Same pairing as the music service: the YouTube wrapper Host comes first, then a service
    // factory built from it on the next line.
    this.provideYoutubeWrapperHostProvider = DoubleCheck.provider(ApiModule_ProvideYoutubeWrapperHostFactory.create(builder.apiModule));
    // Created with the wrapper Host provider, so the service and YoutubeHelper's injector share
    // one Host.
    this.provideYoutubeWrapperServiceProvider = DoubleCheck.provider(ApiModule_ProvideYoutubeWrapperServiceFactory.create(builder.apiModule, provideYoutubeWrapperHostProvider));
    // YoutubeHelper's injector gets both the wrapper Host and the service, plus GameData,
    // ApiManager, OwnUserInfo and SocialManager.
    this.youtubeHelperMembersInjector = YoutubeHelper_MembersInjector.create(provideYoutubeWrapperHostProvider, provideYoutubeWrapperServiceProvider, provideBottleDataProvider, provideApiManagerProvider, provideOwnUserInfoProvider, provideSocialManagerProvider);
    this.videoGiftMembersInjector = VideoGift_MembersInjector.create(provideContentUtilsProvider);
    this.videoInfoMembersInjector = VideoInfo_MembersInjector.create(provideApiManagerProvider, providePlayerHolderProvider, provideSoundManagerProvider, provideAssetsProvider, provideGameModelProvider, provideBottleDataProvider, provideOwnUserInfoProvider, providePopupManagerProvider, provideBottlePreferencesProvider, provideMediaUtilsProvider, provideContentModelProvider);
    this.layoutPropertiesAdapterMembersInjector = LayoutPropertiesAdapter_MembersInjector.create(provideResourcesProvider, provideOwnUserInfoProvider, provideUtilsProvider);
    // ProfileModel is a singleton from ContentModule. Its injector fills thirteen members, among
    // them ChatModel and ProfileUtils.
    this.profileModelMembersInjector = ProfileModel_MembersInjector.create(provideGameModelProvider, providePlayerHolderProvider, provideSocialManagerProvider, provideUtilsProvider, provideApiManagerProvider, provideContextProvider, provideAssetsProvider, provideBottleDataProvider, provideOwnUserInfoProvider, provideChatModelProvider, provideProfileUtilsProvider, provideContentModelProvider, providePopupManagerProvider);
    this.contentUtilsMembersInjector = ContentUtils_MembersInjector.create(provideSocialManagerProvider, provideBottleDataProvider, provideContentModelProvider);
    // AchvHolder and ContentGiftsViewModel providers are created just before ContentAdapter's
    // injector, which takes sixteen providers.
    this.provideAchvHolderProvider = DoubleCheck.provider(ContentModule_ProvideAchvHolderFactory.create(builder.contentModule));
    this.provideReceiversViewModelProvider = DoubleCheck.provider(ContentModule_ProvideReceiversViewModelFactory.create(builder.contentModule));
    this.contentAdapterMembersInjector = ContentAdapter_MembersInjector.create(providePlayerHolderProvider, provideContextProvider, provideResourcesProvider, provideProfileModelProvider, provideAssetsProvider, provideBottleDataProvider, provideContentModelProvider, provideOwnUserInfoProvider, provideAchvHolderProvider, provideProfileUtilsProvider, provideSocialManagerProvider, provideUtilsProvider, provideReceiversViewModelProvider, provideYoutubeSearchProvider, providePhysicalModelProvider, providePopupManagerProvider);
    // PlayerHolder's members are ContentModel, GameData, PlayerModels and OwnUserInfo.
    this.playerHolderMembersInjector = PlayerHolder_MembersInjector.create(provideContentModelProvider, provideBottleDataProvider, providePlayerModelsProvider, provideOwnUserInfoProvider);
    this.profileUtilsMembersInjector = ProfileUtils_MembersInjector.create(provideSocialManagerProvider, provideUtilsProvider, provideApiManagerProvider, provideContextProvider, provideAssetsProvider, providePopupManagerProvider, provideBottleDataProvider, provideOwnUserInfoProvider, provideContentModelProvider);
    this.scrollViewHardtopMembersInjector = ScrollViewHardtop_MembersInjector.create(provideUtilsProvider, provideResourcesProvider);
    // ContentModel receives StatisticsHub, the unwrapped Resources, GameData and OwnUserInfo.
    this.contentModelMembersInjector = ContentModel_MembersInjector.create(provideBottleDataProvider, provideStatisticsHubProvider, provideResourcesProvider, provideOwnUserInfoProvider);
    // PopupModel's injector takes twelve providers, including ResourcesCache and BankModel.
    this.popupModelMembersInjector = PopupModel_MembersInjector.create(provideBottleDataProvider, provideNavigationModelProvider, provideOwnUserInfoProvider, provideAssetsProvider, provideTimeUtilsProvider, provideIabHelperProvider, provideResourcesCacheProvider, provideContextProvider, provideUtilsProvider, provideActivityMediatorProvider, provideBankModelProvider, provideApiManagerProvider);
    // InfoModel, TopsModel and RateModel providers are created just before PopupAdapter's
    // injector. That injector takes twenty-one providers, the most here.
    this.provideInfoModelProvider = DoubleCheck.provider(PopupModule_ProvideInfoModelFactory.create(builder.popupModule));
    this.provideTopsModelProvider = DoubleCheck.provider(PopupModule_ProvideTopsModelFactory.create(builder.popupModule));
    this.provideRateModelProvider = DoubleCheck.provider(PopupModule_ProvideRateModelFactory.create(builder.popupModule));
    this.popupAdapterMembersInjector = PopupAdapter_MembersInjector.create(provideBottleDataProvider, provideInfoModelProvider, provideAssetsProvider, provideContextProvider, provideStoreHeartModelProvider, provideResourcesProvider, providePopupManagerProvider, provideTimeUtilsProvider, provideSocialManagerProvider, provideApiManagerProvider, provideOwnUserInfoProvider, provideBottleProvider, provideChatMessageHolderProvider, provideNavigationModelProvider, provideUtilsProvider, provideBankModelProvider, provideTopsModelProvider, provideProfileModelProvider, provideUserLinkUtilsProvider, provideIntentUtilsProvider, provideRateModelProvider);
    // Product and VipProduct both receive ActivityMediator, IabHelper, ApiManager, PopupModel,
    // OwnUserInfo and Gson, in that order.
    this.productMembersInjector = AssetsData_Product_MembersInjector.create(provideActivityMediatorProvider, provideIabHelperProvider, provideApiManagerProvider, providePopupManagerProvider, provideOwnUserInfoProvider, provideGsonProvider);
    this.scrolledTopShadowDecorationMembersInjector = ScrolledTopShadowDecoration_MembersInjector.create(provideUtilsProvider, provideResourcesProvider);
    // GoldDailyMessage takes StoreHeartModel, GameData and PopupModel. LevelUpMessage and
    // KissBonusMessage below take the same five providers in the same order.
    this.goldDailyMessageMembersInjector = GoldDailyMessage_MembersInjector.create(provideStoreHeartModelProvider, provideBottleDataProvider, providePopupManagerProvider);
    this.levelUpMessageMembersInjector = LevelUpMessage_MembersInjector.create(provideBottleDataProvider, providePopupManagerProvider, provideSocialManagerProvider, provideAssetsProvider, provideScheduledExecutorProvider);
    this.kissBonusMessageMembersInjector = KissBonusMessage_MembersInjector.create(provideBottleDataProvider, providePopupManagerProvider, provideSocialManagerProvider, provideAssetsProvider, provideScheduledExecutorProvider);
    // Scoped ActivityTracker provider. ActivityTrackerLayout's injector on the next line is its
    // only user.
    this.provideActivityTrackerProvider = DoubleCheck.provider(UtilsModule_ProvideActivityTrackerFactory.create(builder.utilsModule));
    this.activityTrackerLayoutMembersInjector = ActivityTrackerLayout_MembersInjector.create(provideActivityTrackerProvider);
    // The NotificationManagerCompat factory takes the Context provider. Context itself is not
    // cached, but wrapping this factory in DoubleCheck means the NotificationManagerCompat built
    // from it is created once.
    this.provideNotificationManagerProvider = DoubleCheck.provider(ContextModule_ProvideNotificationManagerFactory.create(builder.contextModule, provideContextProvider));
    this.provideMarketUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideMarketUtilsFactory.create(builder.utilsModule));
    // NotificationControl's injector uses the NotificationManagerCompat provider from the line
    // above and MarketUtils from the line before it.
    this.notificationControlMembersInjector = NotificationControl_MembersInjector.create(provideNotificationManagerProvider, provideContextProvider, provideUtilsProvider, provideMarketUtilsProvider);
    // Created from NotificationModule alone. The KissModel and BottleFirebaseMessageService
    // injectors below depend on it being set first.
    this.provideNotificationControlProvider = DoubleCheck.provider(NotificationModule_ProvideNotificationControlFactory.create(builder.notificationModule));
    this.kissModelMembersInjector = KissModel_MembersInjector.create(provideNotificationControlProvider, provideAssetsProvider, provideScheduledExecutorProvider);
    this.bottleFirebaseInstanceIdServiceMembersInjector = BottleFirebaseInstanceIdService_MembersInjector.create(provideBottlePreferencesProvider, provideBottleStateProvider, provideApiManagerProvider);
    // BottleFirebaseMessageService receives the NotificationControl singleton, OwnUserInfo,
    // Lifecycle and MarketUtils.
    this.bottleFirebaseMessageServiceMembersInjector = BottleFirebaseMessageService_MembersInjector.create(provideNotificationControlProvider, provideOwnUserInfoProvider, provideLifecycleProvider, provideMarketUtilsProvider);
    // BottleState's members are GameData, Context, SocialManager, Lifecycle and NavigationModel.
    this.bottleStateMembersInjector = BottleState_MembersInjector.create(provideBottleDataProvider, provideContextProvider, provideSocialManagerProvider, provideLifecycleProvider, provideNavigationModelProvider);
    this.profileAdapterMembersInjector = ProfileAdapter_MembersInjector.create(provideOwnUserInfoProvider);
    // Lifecycle's injector includes the NotificationManagerCompat provider and the sound and
    // player singletons.
    this.lifecycleMembersInjector = Lifecycle_MembersInjector.create(provideSoundManagerProvider, provideAudioPlayerProvider, provideVideoPlayerModelProvider, provideNotificationManagerProvider, provideUtilsProvider, provideContextProvider, providePhysicalModelProvider);
    this.marketUtilsMembersInjector = MarketUtils_MembersInjector.create(provideContextProvider);
    // ResourcesCache is, with Bottle, one of only two injectors that use the MetaDataService
    // provider.
    this.resourcesCacheMembersInjector = ResourcesCache_MembersInjector.create(provideAssetsProvider, provideMetaDataServiceProvider, providePhysicalModelProvider, provideContextProvider, provideLifecycleProvider, provideBottleStateProvider, provideSoundManagerProvider, provideHandlerProvider);
    this.achvAdapterMembersInjector = AchvAdapter_MembersInjector.create(provideBottleDataProvider, providePlayerHolderProvider, provideBottleStateProvider);
    this.achievementMembersInjector = Achievement_MembersInjector.create(provideAssetsProvider, providePlayerHolderProvider, provideAchvHolderProvider, provideContentModelProvider);
    this.scheduledGiftsAdapterMembersInjector = ScheduledGiftsAdapter_MembersInjector.create(provideAssetsProvider, provideContextProvider);
    this.scheduledMembersInjector = Scheduled_MembersInjector.create(providePopupManagerProvider);
    this.loadingFragmentMembersInjector = LoadingFragment_MembersInjector.create(provideUtilsProvider, provideBottleStateProvider, provideAssetsProvider);
    this.gameFSMMembersInjector = GameFSM_MembersInjector.create(provideBottleDataProvider);
    this.mediaUtilsMembersInjector = MediaUtils_MembersInjector.create(provideBottleDataProvider, provideOwnUserInfoProvider, provideTimeUtilsProvider);
    // Clicker's injector takes ten providers, among them BankModel and IabHelper. The Clicker
    // singleton itself comes from ModelModule.
    this.clickerMembersInjector = Clicker_MembersInjector.create(provideApiManagerProvider, provideSocialManagerProvider, providePopupManagerProvider, provideContentModelProvider, provideBankModelProvider, provideProfileUtilsProvider, providePlayerHolderProvider, provideAssetsProvider, provideIabHelperProvider, provideBottleStateProvider);
    this.chatActionsMembersInjector = ChatActions_MembersInjector.create(provideProfileUtilsProvider, providePopupManagerProvider, provideApiManagerProvider);
    this.vipPagerAdapterMembersInjector = VipPagerAdapter_MembersInjector.create(provideAssetsProvider);
    this.vipStoreAdapterMembersInjector = VipStoreAdapter_MembersInjector.create(provideAssetsProvider, provideSocialManagerProvider, provideOwnUserInfoProvider);
    this.dotsPagerIndicatorMembersInjector = DotsPagerIndicator_MembersInjector.create(provideUtilsProvider, provideResourcesProvider);
    // NewbieChatMessage and BirthdayChatMessage share five providers in the same order. Only the
    // newbie message also takes OwnUserInfo and ChatModel first.
    this.newbieChatMessageMembersInjector = NewbieChatMessage_MembersInjector.create(provideOwnUserInfoProvider, provideChatModelProvider, provideContentModelProvider, providePlayerHolderProvider, provideUserLinkUtilsProvider, provideAssetsProvider, providePlayerModelsProvider);
    this.resourcesAdapterMembersInjector = ResourcesAdapter_MembersInjector.create(provideOwnUserInfoProvider);
    this.birthdayChatMessageMembersInjector = BirthdayChatMessage_MembersInjector.create(provideContentModelProvider, providePlayerHolderProvider, provideUserLinkUtilsProvider, provideAssetsProvider, providePlayerModelsProvider);
    this.vipProductMembersInjector = AssetsData_VipProduct_MembersInjector.create(provideActivityMediatorProvider, provideIabHelperProvider, provideApiManagerProvider, providePopupManagerProvider, provideOwnUserInfoProvider, provideGsonProvider);
    this.vipDeserializerMembersInjector = VipDeserializer_MembersInjector.create(provideGsonProvider);
    this.optionalAuthorizerMembersInjector = OptionalAuthorizer_MembersInjector.create(provideBottleStateProvider, providePopupManagerProvider);
    this.contentGiftsViewModelMembersInjector = ContentGiftsViewModel_MembersInjector.create(providePlayerHolderProvider, provideResourcesProvider);
    this.chatVipMessageMembersInjector = ChatVipMessage_MembersInjector.create(providePopupManagerProvider, provideAssetsProvider);
    this.userLinkUtilsMembersInjector = UserLinkUtils_MembersInjector.create(provideGameModelProvider, provideChatModelProvider, provideUtilsProvider);
    this.emojiActionsMembersInjector = EmojiActions_MembersInjector.create(providePopupManagerProvider, provideChatModelProvider, provideUtilsProvider);
    this.regularPriceViewMembersInjector = RegularPriceView_MembersInjector.create(provideUtilsProvider, provideResourcesProvider);
    // BankModel's injector takes GameData, the shared executor and TimeUtils.
    this.bankModelMembersInjector = BankModel_MembersInjector.create(provideBottleDataProvider, provideScheduledExecutorProvider, provideTimeUtilsProvider);
    this.progressBarViewMembersInjector = ProgressBarView_MembersInjector.create(provideUtilsProvider, provideResourcesProvider);
    this.intentUtilsMembersInjector = IntentUtils_MembersInjector.create(provideContextProvider, provideAssetsProvider, provideActivityMediatorProvider, provideBottleStateProvider);
    this.roundedImageViewMembersInjector = RoundedImageView_MembersInjector.create(provideBottleStateProvider);
    // ImageCache receives OwnUserInfo and PlayerModels.
    this.imageCacheMembersInjector = ImageCache_MembersInjector.create(provideOwnUserInfoProvider, providePlayerModelsProvider);
    this.topIntervalTabsLayoutMembersInjector = TopIntervalTabsLayout_MembersInjector.create(provideUtilsProvider);
    this.haremPurchaseMessageMembersInjector = HaremPurchaseMessage_MembersInjector.create(provideApiManagerProvider, providePopupManagerProvider, provideOwnUserInfoProvider, providePlayerModelsProvider, providePlayerHolderProvider, provideProfileUtilsProvider);
    this.specificTopUserMembersInjector = SpecificTopUser_MembersInjector.create(providePopupManagerProvider, providePlayerHolderProvider, provideProfileUtilsProvider, provideUtilsProvider, providePlayerModelsProvider);
    // TopsModel's injector uses the shared executor together with PopupModel and ApiManager.
    this.topsModelMembersInjector = TopsModel_MembersInjector.create(provideScheduledExecutorProvider, providePopupManagerProvider, provideApiManagerProvider);
    this.rateModelMembersInjector = RateModel_MembersInjector.create(provideMarketUtilsProvider, provideActivityMediatorProvider, providePopupManagerProvider);
    this.feedbackModelMembersInjector = FeedbackModel_MembersInjector.create(providePopupManagerProvider, provideIntentUtilsProvider);
    // Last assignment. Every field is set once this line returns.
    this.clickAntibotMembersInjector = ClickAntibot_MembersInjector.create(provideContextProvider, provideApiManagerProvider);
  }

  /**
   * Each override forwards to the injector built for that exact type. Java chooses the overload
   * from the argument's static type at the call site. A subclass instance held in a variable of
   * its parent type therefore gets the parent's injector.
   */
  @Override
  public void inject(Bottle bottle) {  
    bottleMembersInjector.injectMembers(bottle);
  }

  @Override
  public void inject(TableFragment tableFragment) {  
    // Sets all seventeen TableFragment members. Each cached provider returns the same object it
    // gives every other injection.
    tableFragmentMembersInjector.injectMembers(tableFragment);
  }

  @Override
  public void inject(ChatAdapter chatAdapter) {  
    chatAdapterMembersInjector.injectMembers(chatAdapter);
  }

  @Override
  public void inject(NameWithAgeAdapter nameWithAgeAdapter) {  
    nameWithAgeAdapterMembersInjector.injectMembers(nameWithAgeAdapter);
  }

  @Override
  public void inject(ImageAdapter imageAdapter) {  
    imageAdapterMembersInjector.injectMembers(imageAdapter);
  }

  @Override
  public void inject(PlayerLayout playerLayout) {  
    playerLayoutMembersInjector.injectMembers(playerLayout);
  }

  @Override
  public void inject(TableLayout tableLayout) {  
    tableLayoutMembersInjector.injectMembers(tableLayout);
  }

  @Override
  public void inject(Assets assets) {  
    // Fills the Assets instance passed in; see the Assets injector for the members it sets.
    assetsMembersInjector.injectMembers(assets);
  }

  @Override
  public void inject(AssetsDataLoader assetsDataLoader) {  
    assetsDataLoaderMembersInjector.injectMembers(assetsDataLoader);
  }

  @Override
  public void inject(LoadingPattern loadingPattern) {  
    loadingPatternMembersInjector.injectMembers(loadingPattern);
  }

  @Override
  public void inject(GameBottleMessage gameBottleMessage) {  
    gameBottleMessageMembersInjector.injectMembers(gameBottleMessage);
  }

  @Override
  public void inject(AchievementMessage achievementMessage) {  
    achievementMessageMembersInjector.injectMembers(achievementMessage);
  }

  @Override
  public void inject(AchievementBonusMessage achievementBonusMessage) {  
    achievementBonusMessageMembersInjector.injectMembers(achievementBonusMessage);
  }

  @Override
  public void inject(TextAdapter textAdapter) {  
    textAdapterMembersInjector.injectMembers(textAdapter);
  }

  /**
   * Sets only the Assets member.
   */
  @Override
  public void inject(BaseGiftMessage baseGiftMessage) {  
    baseGiftMessageMembersInjector.injectMembers(baseGiftMessage);
  }

  @Override
  public void inject(NavigationActivity navigationActivity) {  
    navigationActivityMembersInjector.injectMembers(navigationActivity);
  }

  @Override
  public void inject(ChangeGameHistoryItem changeGameHistoryItem) {  
    changeGameHistoryItemMembersInjector.injectMembers(changeGameHistoryItem);
  }

  /**
   * Sets the Context and Gson members of the given Utils.
   */
  @Override
  public void inject(Utils utils) {  
    utilsMembersInjector.injectMembers(utils);
  }

  @Override
  public void inject(GameModel gameModel) {  
    // Fills a GameModel passed in. That instance need not be the one provideGameModelProvider
    // returns.
    gameModelMembersInjector.injectMembers(gameModel);
  }

  @Override
  public void inject(ChatModel chatModel) {  
    chatModelMembersInjector.injectMembers(chatModel);
  }

  @Override
  public void inject(LoginFragment loginFragment) {  
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  /**
   * Fills ApiManager's eight members. The unwrapped ConnectivityManager provider is called again
   * on every call.
   */
  @Override
  public void inject(ApiManager apiManager) {  
    apiManagerMembersInjector.injectMembers(apiManager);
  }

  @Override
  public void inject(GameChatMessageRequest gameChatMessageRequest) {  
    gameChatMessageRequestMembersInjector.injectMembers(gameChatMessageRequest);
  }

  @Override
  public void inject(AnimateGamesWaitingAdapter animateGamesWaitingAdapter) {  
    animateGamesWaitingAdapterMembersInjector.injectMembers(animateGamesWaitingAdapter);
  }

  @Override
  public void inject(GamesAdapter gamesAdapter) {  
    gamesAdapterMembersInjector.injectMembers(gamesAdapter);
  }

  @Override
  public void inject(SocketLooper socketLooper) {  
    // Sets the Assets and SocialManager members of the given SocketLooper.
    socketLooperMembersInjector.injectMembers(socketLooper);
  }

  @Override
  public void inject(ChatMessage chatMessage) {  
    chatMessageMembersInjector.injectMembers(chatMessage);
  }

  @Override
  public void inject(ChangeGameFriendItem changeGameFriendItem) {  
    changeGameFriendItemMembersInjector.injectMembers(changeGameFriendItem);
  }

  @Override
  public void inject(LoginRequest loginRequest) {  
    loginRequestMembersInjector.injectMembers(loginRequest);
  }

  @Override
  public void inject(SocialManager socialManager) {  
    // Sets Context, BottlePreferences and NavigationModel on the given SocialManager.
    socialManagerMembersInjector.injectMembers(socialManager);
  }

  @Override
  public void inject(MoyMir moyMir) {  
    moyMirMembersInjector.injectMembers(moyMir);
  }

  @Override
  public void inject(BottlePreferences bottlePreferences) {  
    bottlePreferencesMembersInjector.injectMembers(bottlePreferences);
  }

  @Override
  public void inject(Facebook facebook) {  
    facebookMembersInjector.injectMembers(facebook);
  }

  @Override
  public void inject(VKontakte vKontakte) {  
    vKontakteMembersInjector.injectMembers(vKontakte);
  }

  @Override
  public void inject(BottlesAdapter bottlesAdapter) {  
    bottlesAdapterMembersInjector.injectMembers(bottlesAdapter);
  }

  /**
   * Injects the BottleData asset type, not the GameData supplied by provideBottleDataProvider.
   */
  @Override
  public void inject(BottleData bottleData) {  
    bottleDataMembersInjector.injectMembers(bottleData);
  }

  @Override
  public void inject(NavigationModel navigationModel) {  
    navigationModelMembersInjector.injectMembers(navigationModel);
  }

  @Override
  public void inject(GiftsAdapter giftsAdapter) {  
    giftsAdapterMembersInjector.injectMembers(giftsAdapter);
  }

  @Override
  public void inject(PlayerModel playerModel) {  
    // Fills the thirteen PlayerModel members from shared singletons.
    playerModelMembersInjector.injectMembers(playerModel);
  }

  @Override
  public void inject(GiftData giftData) {  
    giftDataMembersInjector.injectMembers(giftData);
  }

  @Override
  public void inject(ActivityTracker activityTracker) {  
    activityTrackerMembersInjector.injectMembers(activityTracker);
  }

  @Override
  public void inject(PlayerEvaluator playerEvaluator) {  
    playerEvaluatorMembersInjector.injectMembers(playerEvaluator);
  }

  @Override
  public void inject(PlayerGiftsAdapter playerGiftsAdapter) {  
    playerGiftsAdapterMembersInjector.injectMembers(playerGiftsAdapter);
  }

  @Override
  public void inject(IncomingGift incomingGift) {  
    incomingGiftMembersInjector.injectMembers(incomingGift);
  }

  @Override
  public void inject(GiftsModel giftsModel) {  
    giftsModelMembersInjector.injectMembers(giftsModel);
  }

  @Override
  public void inject(OwnUserInfo ownUserInfo) {  
    ownUserInfoMembersInjector.injectMembers(ownUserInfo);
  }

  @Override
  public void inject(IncomingHeart incomingHeart) {  
    incomingHeartMembersInjector.injectMembers(incomingHeart);
  }

  @Override
  public void inject(TopsPagerAdapter topsPagerAdapter) {  
    topsPagerAdapterMembersInjector.injectMembers(topsPagerAdapter);
  }

  /**
   * OptionsAdapter itself has no injector in this component, so this call sets none of its
   * members. Its nested Options objects must each go through inject(OptionsAdapter.Options).
   */
  @Override
  public void inject(OptionsAdapter optionsAdapter) {  
    MembersInjectors.<OptionsAdapter>noOp().injectMembers(optionsAdapter);
  }

  @Override
  public void inject(ProductTextAdapter productTextAdapter) {  
    productTextAdapterMembersInjector.injectMembers(productTextAdapter);
  }

  @Override
  public void inject(StoreAdapter storeAdapter) {  
    storeAdapterMembersInjector.injectMembers(storeAdapter);
  }

  @Override
  public void inject(IabHelper iabHelper) {  
    // Fills IabHelper's eight members, including the AppEventsLogger singleton.
    iabHelperMembersInjector.injectMembers(iabHelper);
  }

  @Override
  public void inject(SoundManager soundManager) {  
    soundManagerMembersInjector.injectMembers(soundManager);
  }

  /**
   * Fills one OptionsAdapter.Options. Each Options object needs its own call.
   */
  @Override
  public void inject(OptionsAdapter.Options options) {  
    optionsMembersInjector.injectMembers(options);
  }

  @Override
  public void inject(Oklassniki oklassniki) {  
    oklassnikiMembersInjector.injectMembers(oklassniki);
  }

  @Override
  public void inject(MusicGift musicGift) {  
    musicGiftMembersInjector.injectMembers(musicGift);
  }

  @Override
  public void inject(SongInfo songInfo) {  
    songInfoMembersInjector.injectMembers(songInfo);
  }

  @Override
  public void inject(MediaAdapter mediaAdapter) {  
    mediaAdapterMembersInjector.injectMembers(mediaAdapter);
  }

  @Override
  public void inject(MusicSearch musicSearch) {  
    musicSearchMembersInjector.injectMembers(musicSearch);
  }

  @Override
  public void inject(VkFriendsAdapter vkFriendsAdapter) {  
    vkFriendsAdapterMembersInjector.injectMembers(vkFriendsAdapter);
  }

  @Override
  public void inject(DjProgressView djProgressView) {  
    djProgressViewMembersInjector.injectMembers(djProgressView);
  }

  @Override
  public void inject(AudioPlayer audioPlayer) {  
    // Fills AudioPlayer's eleven members, including Context and Handler.
    audioPlayerMembersInjector.injectMembers(audioPlayer);
  }

  @Override
  public void inject(YoutubePlayer youtubePlayer) {  
    youtubePlayerMembersInjector.injectMembers(youtubePlayer);
  }

  @Override
  public void inject(MusicPreviewPlayer musicPreviewPlayer) {  
    musicPreviewPlayerMembersInjector.injectMembers(musicPreviewPlayer);
  }

  @Override
  public void inject(PrivinixEventBuilder privinixEventBuilder) {  
    privinixEventBuilderMembersInjector.injectMembers(privinixEventBuilder);
  }

  @Override
  public void inject(MusicMessage musicMessage) {  
    musicMessageMembersInjector.injectMembers(musicMessage);
  }

  @Override
  public void inject(YoutubeAdapter youtubeAdapter) {  
    youtubeAdapterMembersInjector.injectMembers(youtubeAdapter);
  }

  @Override
  public void inject(YoutubeHelper youtubeHelper) {  
    // Fills the YoutubeHelper passed in with the wrapper Host and service. The scoped
    // YoutubeHelper provider is wired independently of this call.
    youtubeHelperMembersInjector.injectMembers(youtubeHelper);
  }

  @Override
  public void inject(VideoGift videoGift) {  
    videoGiftMembersInjector.injectMembers(videoGift);
  }

  @Override
  public void inject(VideoInfo videoInfo) {  
    videoInfoMembersInjector.injectMembers(videoInfo);
  }

  @Override
  public void inject(LayoutPropertiesAdapter layoutPropertiesAdapter) {  
    layoutPropertiesAdapterMembersInjector.injectMembers(layoutPropertiesAdapter);
  }

  @Override
  public void inject(ProfileModel profileModel) {  
    profileModelMembersInjector.injectMembers(profileModel);
  }

  @Override
  public void inject(ContentUtils contentUtils) {  
    contentUtilsMembersInjector.injectMembers(contentUtils);
  }

  @Override
  public void inject(ContentAdapter contentAdapter) {  
    contentAdapterMembersInjector.injectMembers(contentAdapter);
  }

  @Override
  public void inject(PlayerHolder playerHolder) {  
    playerHolderMembersInjector.injectMembers(playerHolder);
  }

  @Override
  public void inject(ProfileUtils profileUtils) {  
    profileUtilsMembersInjector.injectMembers(profileUtils);
  }

  @Override
  public void inject(ScrollViewHardtop scrollViewHardtop) {  
    scrollViewHardtopMembersInjector.injectMembers(scrollViewHardtop);
  }

  @Override
  public void inject(ContentModel contentModel) {  
    // Sets StatisticsHub, Resources, GameData and OwnUserInfo on the given ContentModel.
    contentModelMembersInjector.injectMembers(contentModel);
  }

  @Override
  public void inject(PopupModel popupModel) {  
    popupModelMembersInjector.injectMembers(popupModel);
  }

  @Override
  public void inject(PopupAdapter popupAdapter) {  
    // Fills all twenty-one PopupAdapter members.
    popupAdapterMembersInjector.injectMembers(popupAdapter);
  }

  /**
   * Fills an AssetsData.Product with its six shared dependencies.
   */
  @Override
  public void inject(AssetsData.Product product) {  
    productMembersInjector.injectMembers(product);
  }

  @Override
  public void inject(ScrolledTopShadowDecoration scrolledTopShadowDecoration) {  
    scrolledTopShadowDecorationMembersInjector.injectMembers(scrolledTopShadowDecoration);
  }

  @Override
  public void inject(GoldDailyMessage goldDailyMessage) {  
    goldDailyMessageMembersInjector.injectMembers(goldDailyMessage);
  }

  @Override
  public void inject(LevelUpMessage levelUpMessage) {  
    levelUpMessageMembersInjector.injectMembers(levelUpMessage);
  }

  @Override
  public void inject(KissBonusMessage kissBonusMessage) {  
    kissBonusMessageMembersInjector.injectMembers(kissBonusMessage);
  }

  @Override
  public void inject(ActivityTrackerLayout activityTrackerLayout) {  
    activityTrackerLayoutMembersInjector.injectMembers(activityTrackerLayout);
  }

  @Override
  public void inject(NotificationControl notificationControl) {  
    // Fills NotificationControl's four members. The NotificationControl singleton used by
    // KissModel is not necessarily this instance.
    notificationControlMembersInjector.injectMembers(notificationControl);
  }

  @Override
  public void inject(KissModel kissModel) {  
    // Sets NotificationControl, Assets and the shared executor on the given KissModel.
    kissModelMembersInjector.injectMembers(kissModel);
  }

  @Override
  public void inject(BottleFirebaseInstanceIdService bottleFirebaseInstanceIdService) {  
    bottleFirebaseInstanceIdServiceMembersInjector.injectMembers(bottleFirebaseInstanceIdService);
  }

  @Override
  public void inject(BottleFirebaseMessageService bottleFirebaseMessageService) {  
    bottleFirebaseMessageServiceMembersInjector.injectMembers(bottleFirebaseMessageService);
  }

  @Override
  public void inject(BottleState bottleState) {  
    bottleStateMembersInjector.injectMembers(bottleState);
  }

  @Override
  public void inject(ProfileAdapter profileAdapter) {  
    profileAdapterMembersInjector.injectMembers(profileAdapter);
  }

  @Override
  public void inject(Lifecycle lifecycle) {  
    // Fills Lifecycle's seven members.
    lifecycleMembersInjector.injectMembers(lifecycle);
  }

  @Override
  public void inject(MarketUtils marketUtils) {  
    marketUtilsMembersInjector.injectMembers(marketUtils);
  }

  @Override
  public void inject(ResourcesCache resourcesCache) {  
    // Fills ResourcesCache's eight members.
    resourcesCacheMembersInjector.injectMembers(resourcesCache);
  }

  /**
   * Named init in the interface, but it performs the same member injection as the inject
   * overloads. Callers must use init for AchvAdapter.
   */
  @Override
  public void init(AchvAdapter achvAdapter) {  
    achvAdapterMembersInjector.injectMembers(achvAdapter);
  }

  @Override
  public void inject(Achievement achievement) {  
    achievementMembersInjector.injectMembers(achievement);
  }

  @Override
  public void inject(ScheduledGiftsAdapter scheduledGiftsAdapter) {  
    scheduledGiftsAdapterMembersInjector.injectMembers(scheduledGiftsAdapter);
  }

  @Override
  public void inject(Scheduled scheduled) {  
    scheduledMembersInjector.injectMembers(scheduled);
  }

  @Override
  public void inject(LoadingFragment loadingFragment) {  
    loadingFragmentMembersInjector.injectMembers(loadingFragment);
  }

  @Override
  public void inject(GameFSM gameFSM) {  
    // GameFSM gets only GameData.
    gameFSMMembersInjector.injectMembers(gameFSM);
  }

  @Override
  public void inject(MediaUtils mediaUtils) {  
    mediaUtilsMembersInjector.injectMembers(mediaUtils);
  }

  @Override
  public void inject(Clicker clicker) {  
    // Fills Clicker's ten members.
    clickerMembersInjector.injectMembers(clicker);
  }

  @Override
  public void inject(ChatActions chatActions) {  
    chatActionsMembersInjector.injectMembers(chatActions);
  }

  @Override
  public void inject(VipPagerAdapter vipPagerAdapter) {  
    vipPagerAdapterMembersInjector.injectMembers(vipPagerAdapter);
  }

  @Override
  public void inject(VipStoreAdapter vipStoreAdapter) {  
    vipStoreAdapterMembersInjector.injectMembers(vipStoreAdapter);
  }

  @Override
  public void inject(DotsPagerIndicator dotsPagerIndicator) {  
    dotsPagerIndicatorMembersInjector.injectMembers(dotsPagerIndicator);
  }

  @Override
  public void inject(NewbieChatMessage newbieChatMessage) {  
    newbieChatMessageMembersInjector.injectMembers(newbieChatMessage);
  }

  @Override
  public void inject(ResourcesAdapter resourcesAdapter) {  
    resourcesAdapterMembersInjector.injectMembers(resourcesAdapter);
  }

  @Override
  public void inject(BirthdayChatMessage birthdayChatMessage) {  
    birthdayChatMessageMembersInjector.injectMembers(birthdayChatMessage);
  }

  /**
   * Also declared as init, so VipProduct objects are injected through init, not inject.
   */
  @Override
  public void init(AssetsData.VipProduct vipProduct) {  
    vipProductMembersInjector.injectMembers(vipProduct);
  }

  @Override
  public void inject(VipDeserializer vipDeserializer) {  
    // Sets the Gson member of the given VipDeserializer.
    vipDeserializerMembersInjector.injectMembers(vipDeserializer);
  }

  @Override
  public void inject(OptionalAuthorizer optionalAuthorizer) {  
    optionalAuthorizerMembersInjector.injectMembers(optionalAuthorizer);
  }

  @Override
  public void inject(ContentGiftsViewModel contentGiftsViewModel) {  
    contentGiftsViewModelMembersInjector.injectMembers(contentGiftsViewModel);
  }

  @Override
  public void inject(ChatVipMessage chatVipMessage) {  
    chatVipMessageMembersInjector.injectMembers(chatVipMessage);
  }

  @Override
  public void inject(UserLinkUtils userLinkUtils) {  
    userLinkUtilsMembersInjector.injectMembers(userLinkUtils);
  }

  @Override
  public void inject(EmojiActions emojiActions) {  
    emojiActionsMembersInjector.injectMembers(emojiActions);
  }

  @Override
  public void inject(RegularPriceView regularPriceView) {  
    regularPriceViewMembersInjector.injectMembers(regularPriceView);
  }

  @Override
  public void inject(BankModel bankModel) {  
    // Sets GameData, the shared executor and TimeUtils on the given BankModel.
    bankModelMembersInjector.injectMembers(bankModel);
  }

  @Override
  public void inject(ProgressBarView progressBarView) {  
    progressBarViewMembersInjector.injectMembers(progressBarView);
  }

  @Override
  public void inject(IntentUtils intentUtils) {  
    intentUtilsMembersInjector.injectMembers(intentUtils);
  }

  @Override
  public void inject(RoundedImageView roundedImageView) {  
    roundedImageViewMembersInjector.injectMembers(roundedImageView);
  }

  /**
   * Sets OwnUserInfo and PlayerModels on the given ImageCache.
   */
  @Override
  public void inject(ImageCache imageCache) {  
    imageCacheMembersInjector.injectMembers(imageCache);
  }

  @Override
  public void inject(TopIntervalTabsLayout topIntervalTabsLayout) {  
    topIntervalTabsLayoutMembersInjector.injectMembers(topIntervalTabsLayout);
  }

  @Override
  public void inject(HaremPurchaseMessage haremPurchaseMessage) {  
    haremPurchaseMessageMembersInjector.injectMembers(haremPurchaseMessage);
  }

  @Override
  public void inject(SpecificTopUser specificTopUser) {  
    specificTopUserMembersInjector.injectMembers(specificTopUser);
  }

  @Override
  public void inject(TopsModel topsModel) {  
    // Fills TopsModel's executor, PopupModel and ApiManager members.
    topsModelMembersInjector.injectMembers(topsModel);
  }

  @Override
  public void inject(RateModel rateModel) {  
    rateModelMembersInjector.injectMembers(rateModel);
  }

  @Override
  public void inject(FeedbackModel feedbackModel) {  
    feedbackModelMembersInjector.injectMembers(feedbackModel);
  }

  /**
   * The third init method. ClickAntibot receives Context and ApiManager.
   */
  @Override
  public void init(ClickAntibot clickAntibot) {  
    clickAntibotMembersInjector.injectMembers(clickAntibot);
  }

  /**
   * Collects modules before the component exists. Only ContextModule can be supplied from outside.
   * Every other module field stays null until build() fills it with a new default instance, so
   * those modules cannot be replaced through this Builder.
   */
  public static final class Builder {
    /**
     * Each field is read once, when initialize creates the factories. Changing the Builder after
     * build() has no effect on a component already built.
     */
    private ApiModule apiModule;
    private ChatModule chatModule;
    private ContentModule contentModule;
    private ContextModule contextModule;
    private GameModule gameModule;
    private GiftsModule giftsModule;
    private ModelModule modelModule;
    private NotificationModule notificationModule;
    private PopupModule popupModule;
    private SocialModule socialModule;
    private SoundModule soundModule;
    private StatisticsModule statisticsModule;
    private StoreModule storeModule;
    private UtilsModule utilsModule;
  
    /**
     * Private, so a Builder comes only from DaggerBottleComponent.builder().
     */
    private Builder() {  
    }
  
    /**
     * Fills each missing module with a new default instance and requires ContextModule. For
     * example, builder().contextModule(m).build() leaves m in place and creates the other thirteen
     * modules. Calling build() without contextModule throws IllegalStateException, though any
     * defaults assigned before that check stay on the Builder.
     */
    public BottleComponent build() {  
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // The message names ContextModule by its canonical class name followed by "must be set". No
      // component is created in this case.
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (popupModule == null) {
        this.popupModule = new PopupModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      if (contentModule == null) {
        this.contentModule = new ContentModule();
      }
      if (giftsModule == null) {
        this.giftsModule = new GiftsModule();
      }
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      if (socialModule == null) {
        this.socialModule = new SocialModule();
      }
      if (soundModule == null) {
        this.soundModule = new SoundModule();
      }
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      if (statisticsModule == null) {
        this.statisticsModule = new StatisticsModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      // Each call makes a new component. Two builds from one Builder share the same module objects
      // but keep separate DoubleCheck caches, so a singleton obtained through one component is not
      // the one the other hands out.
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
