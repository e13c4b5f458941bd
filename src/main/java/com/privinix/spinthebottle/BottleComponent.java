/*
 * Declares one entry point for each class that needs its dependencies filled in after it has been
 * built. The caller creates the object, then passes it to the matching method, which assigns its
 * injectable fields. BottlePreferences, for example, calls Bottle.component.inject(this) from its
 * own constructor. Nearly every method is an overload named inject, so Java picks the target from
 * the argument's static type, and callers must hold a type that is listed here. Three methods are
 * named init instead, and a caller must use that name for those types.
 */
package com.privinix.spinthebottle;

import com.privinix.spinthebottle.activity.NavigationActivity;
import com.privinix.spinthebottle.adapter.AchvAdapter;
import com.privinix.spinthebottle.adapter.BottlesAdapter;
import com.privinix.spinthebottle.adapter.ChatAdapter;
import com.privinix.spinthebottle.adapter.GamesAdapter;
import com.privinix.spinthebottle.adapter.GiftsAdapter;
import com.privinix.spinthebottle.adapter.MediaAdapter;
import com.privinix.spinthebottle.adapter.OptionsAdapter;
import com.privinix.spinthebottle.adapter.StoreAdapter;
import com.privinix.spinthebottle.adapter.TopsPagerAdapter;
import com.privinix.spinthebottle.adapter.VipPagerAdapter;
import com.privinix.spinthebottle.adapter.VipStoreAdapter;
import com.privinix.spinthebottle.adapter.VkFriendsAdapter;
import com.privinix.spinthebottle.adapter.decoration.ScrolledTopShadowDecoration;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.api.SocketLooper;
import com.privinix.spinthebottle.api.YoutubeHelper;
import com.privinix.spinthebottle.api.data.Achievement;
import com.privinix.spinthebottle.api.data.ChangeGameFriendItem;
import com.privinix.spinthebottle.api.data.ChangeGameHistoryItem;
import com.privinix.spinthebottle.api.data.Scheduled;
import com.privinix.spinthebottle.api.data.SongInfo;
import com.privinix.spinthebottle.api.data.SpecificTopUser;
import com.privinix.spinthebottle.api.data.VideoInfo;
import com.privinix.spinthebottle.api.data.assets.AssetsData;
import com.privinix.spinthebottle.api.data.assets.BottleData;
import com.privinix.spinthebottle.api.data.assets.GiftData;
import com.privinix.spinthebottle.api.data.assets.MusicGift;
import com.privinix.spinthebottle.api.data.assets.VideoGift;
import com.privinix.spinthebottle.api.data.request.GameChatMessageRequest;
import com.privinix.spinthebottle.api.data.request.LoginRequest;
import com.privinix.spinthebottle.api.data.response.AchievementBonusMessage;
import com.privinix.spinthebottle.api.data.response.AchievementMessage;
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage;
import com.privinix.spinthebottle.api.data.response.ChatMessage;
import com.privinix.spinthebottle.api.data.response.GameBottleMessage;
import com.privinix.spinthebottle.api.data.response.GoldDailyMessage;
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage;
import com.privinix.spinthebottle.api.data.response.KissBonusMessage;
import com.privinix.spinthebottle.api.data.response.LevelUpMessage;
import com.privinix.spinthebottle.api.data.response.MusicMessage;
import com.privinix.spinthebottle.api.data.synthetic.BirthdayChatMessage;
import com.privinix.spinthebottle.api.data.synthetic.ChatVipMessage;
import com.privinix.spinthebottle.api.data.synthetic.NewbieChatMessage;
import com.privinix.spinthebottle.fragment.LoadingFragment;
import com.privinix.spinthebottle.fragment.LoginFragment;
import com.privinix.spinthebottle.fragment.TableFragment;
import com.privinix.spinthebottle.iab.IabHelper;
import com.privinix.spinthebottle.model.AudioPlayer;
import com.privinix.spinthebottle.model.ClickAntibot;
import com.privinix.spinthebottle.model.Clicker;
import com.privinix.spinthebottle.model.MusicPreviewPlayer;
import com.privinix.spinthebottle.model.NavigationModel;
import com.privinix.spinthebottle.model.OptionalAuthorizer;
import com.privinix.spinthebottle.model.YoutubePlayer;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.content.ChatActions;
import com.privinix.spinthebottle.model.content.ContentGiftsViewModel;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.EmojiActions;
import com.privinix.spinthebottle.model.content.MusicSearch;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.content.ProfileModel;
import com.privinix.spinthebottle.model.game.GameFSM;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.game.KissModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.game.PlayerEvaluator;
import com.privinix.spinthebottle.model.game.PlayerModel;
import com.privinix.spinthebottle.model.gift.GiftsModel;
import com.privinix.spinthebottle.model.gift.IncomingGift;
import com.privinix.spinthebottle.model.popup.FeedbackModel;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.model.popup.RateModel;
import com.privinix.spinthebottle.model.popup.TopsModel;
import com.privinix.spinthebottle.model.store.BankModel;
import com.privinix.spinthebottle.model.store.IncomingHeart;
import com.privinix.spinthebottle.notification.BottleFirebaseInstanceIdService;
import com.privinix.spinthebottle.notification.BottleFirebaseMessageService;
import com.privinix.spinthebottle.notification.NotificationControl;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.social.network.Facebook;
import com.privinix.spinthebottle.social.network.MoyMir;
import com.privinix.spinthebottle.social.network.Oklassniki;
import com.privinix.spinthebottle.social.network.VKontakte;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.utils.ActivityTracker;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.AssetsDataLoader;
import com.privinix.spinthebottle.utils.ContentUtils;
import com.privinix.spinthebottle.utils.IntentUtils;
import com.privinix.spinthebottle.utils.MarketUtils;
import com.privinix.spinthebottle.utils.MediaUtils;
import com.privinix.spinthebottle.utils.ProfileUtils;
import com.privinix.spinthebottle.utils.UserLinkUtils;
import com.privinix.spinthebottle.utils.Utils;
import com.privinix.spinthebottle.utils.binding.AnimateGamesWaitingAdapter;
import com.privinix.spinthebottle.utils.binding.ContentAdapter;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;
import com.privinix.spinthebottle.utils.binding.LayoutPropertiesAdapter;
import com.privinix.spinthebottle.utils.binding.NameWithAgeAdapter;
import com.privinix.spinthebottle.utils.binding.PlayerGiftsAdapter;
import com.privinix.spinthebottle.utils.binding.PopupAdapter;
import com.privinix.spinthebottle.utils.binding.ProductTextAdapter;
import com.privinix.spinthebottle.utils.binding.ProfileAdapter;
import com.privinix.spinthebottle.utils.binding.ResourcesAdapter;
import com.privinix.spinthebottle.utils.binding.ScheduledGiftsAdapter;
import com.privinix.spinthebottle.utils.binding.TextAdapter;
import com.privinix.spinthebottle.utils.binding.YoutubeAdapter;
import com.privinix.spinthebottle.utils.json.VipDeserializer;
import com.privinix.spinthebottle.utils.statistics.PrivinixEventBuilder;
import com.privinix.spinthebottle.view.ActivityTrackerLayout;
import com.privinix.spinthebottle.view.DjProgressView;
import com.privinix.spinthebottle.view.DotsPagerIndicator;
import com.privinix.spinthebottle.view.LoadingPattern;
import com.privinix.spinthebottle.view.PlayerLayout;
import com.privinix.spinthebottle.view.ProgressBarView;
import com.privinix.spinthebottle.view.RegularPriceView;
import com.privinix.spinthebottle.view.RoundedImageView;
import com.privinix.spinthebottle.view.ScrollViewHardtop;
import com.privinix.spinthebottle.view.TableLayout;
import com.privinix.spinthebottle.view.TopIntervalTabsLayout;
import com.squareup.picasso.ImageCache;

/**
 * Every method returns void and receives the target instance. Nothing is constructed here, so the
 * caller owns the object and must create it before passing it in. An object that is never passed
 * in keeps its injectable fields at their default values.
 */
public interface BottleComponent {
    /**
     * Reached through the static component field on Bottle, as BottlePreferences does in its
     * constructor, so that field must be set before any of these classes is constructed.
     */
    void inject(Bottle bottle);
    /**
     * BottlePreferences gets its context field through this call, and its initialize() reads that
     * context, so this call must come before initialize().
     */
    void inject(BottlePreferences preferences);
    /**
     * For BottleState this sets gameData, context, socialManager, lifecycle and navigation, in
     * that order, matching what BottleState_MembersInjector does.
     */
    void inject(BottleState bottleState);
    void inject(Lifecycle lifecycle);
    void inject(ResourcesCache cache);

    /**
     * NavigationActivity is the only activity type listed. Overload resolution also sends a
     * subtype reference here, because no more specific overload exists.
     */
    void inject(NavigationActivity activity);

    void inject(BottlesAdapter bottlesAdapter);
    void inject(ChatAdapter chatAdapter);
    void inject(GamesAdapter gamesAdapter);
    void inject(GiftsAdapter giftsAdapter);
    void inject(MediaAdapter mediaAdapter);
    /**
     * The nested Options type and its enclosing OptionsAdapter have separate entries, so each
     * instance has to be passed on its own.
     */
    void inject(OptionsAdapter.Options options);
    void inject(OptionsAdapter optionsAdapter);
    void inject(StoreAdapter storeAdapter);
    void inject(TopsPagerAdapter topsPagerAdapter);
    void inject(VipPagerAdapter vipPagerAdapter);
    void inject(VipStoreAdapter vipStoreAdapter);
    void inject(VkFriendsAdapter vkFriendsAdapter);

    void inject(ScrolledTopShadowDecoration decoration);

    /**
     * Network helpers receive their fields here like any other object, so they must be passed in
     * before code that reads those fields runs.
     */
    void inject(ApiManager apiManager);
    void inject(SocketLooper socketLooper);
    void inject(YoutubeHelper youtubeHelper);

    /**
     * Plain data objects also take part. Instances built by deserialization or by hand keep their
     * injectable fields unset until someone passes them here.
     */
    void inject(Achievement achievement);
    void inject(ChangeGameFriendItem friendItem);
    void inject(ChangeGameHistoryItem historyItem);
    void inject(Scheduled scheduled);
    void inject(SongInfo songInfo);
    void inject(SpecificTopUser topUser);
    void inject(VideoInfo videoInfo);

    /**
     * Product goes through inject but VipProduct goes through init. If VipProduct were a Product
     * subtype, calling inject on it would compile and resolve to the Product overload instead of
     * init.
     */
    void inject(AssetsData.Product product);
    void init(AssetsData.VipProduct product);
    void inject(BottleData bottleData);
    void inject(GiftData giftData);
    void inject(MusicGift musicGift);
    void inject(VideoGift videoGift);

    /**
     * Outgoing request objects are also filled here, so they must be passed in before their
     * injected fields are read.
     */
    void inject(GameChatMessageRequest gameChatMessageRequest);
    void inject(LoginRequest loginRequest);

    /**
     * BaseGiftMessage takes any of its subtypes through overload resolution, while each other
     * response class has its own exact entry.
     */
    void inject(AchievementBonusMessage achievementBonusMessage);
    void inject(AchievementMessage achievementMessage);
    void inject(BaseGiftMessage baseGiftMessage);
    void inject(ChatMessage chatMessage);
    void inject(GameBottleMessage gameBottleMessage);
    void inject(GoldDailyMessage goldDailyMessage);
    void inject(HaremPurchaseMessage haremPurchaseMessage);
    void inject(KissBonusMessage kissBonusMessage);
    void inject(LevelUpMessage levelUpMessage);
    void inject(MusicMessage musicMessage);

    /**
     * These chat message types are listed apart from the response messages, and each needs its own
     * call.
     */
    void inject(BirthdayChatMessage birthdayChatMessage);
    void inject(ChatVipMessage chatVipMessage);
    void inject(NewbieChatMessage newbieChatMessage);

    /**
     * Only these three fragment types have entries. Overload resolution sends a subtype of any of
     * them to the same method.
     */
    void inject(LoadingFragment loadingFragment);
    void inject(LoginFragment loginFragment);
    void inject(TableFragment tableFragment);

    void inject(IabHelper iabHelper);

    /**
     * Model objects are filled in after construction like everything else, so code that builds one
     * must also pass it in before using its injected fields.
     */
    void inject(AudioPlayer player);
    void inject(Clicker clicker);
    void inject(MusicPreviewPlayer musicPreviewPlayer);
    void inject(NavigationModel navigationProvider);
    void inject(OptionalAuthorizer authorizer);
    void inject(YoutubePlayer youtubePlayer);

    void inject(ChatModel chatModel);
    void inject(ChatActions chatActions);
    void inject(ContentGiftsViewModel contentGiftsViewModel);
    void inject(ContentModel contentModel);
    void inject(EmojiActions emojiActions);
    void inject(MusicSearch musicSearch);
    void inject(PlayerHolder playerHolder);
    void inject(ProfileModel profileModel);

    /**
     * Game-state classes each have their own overload. Passing a supertype reference here does not
     * compile unless a matching overload exists.
     */
    void inject(GameFSM gameFSM);
    void inject(GameModel gameModel);
    void inject(KissModel kissModel);
    void inject(OwnUserInfo ownUserInfo);
    void inject(PlayerEvaluator playerEvaluator);
    void inject(PlayerModel playerModel);

    /**
     * IncomingGift and IncomingHeart appear alongside the models that share their package, and
     * each must be passed here itself.
     */
    void inject(GiftsModel giftsModel);
    void inject(IncomingGift incomingGift);

    void inject(FeedbackModel feedbackModel);
    void inject(PopupModel popupModel);
    void inject(RateModel rateModel);
    void inject(TopsModel topsModel);

    void inject(BankModel bankModel);
    void inject(IncomingHeart incomingHeart);

    /**
     * These notification classes receive fields through the same mechanism as the rest of the app.
     */
    void inject(BottleFirebaseInstanceIdService instanceIdService);
    void inject(BottleFirebaseMessageService messageService);
    void inject(NotificationControl notificationControl);

    void inject(SocialManager socialManager);
    void inject(Facebook facebook);
    void inject(MoyMir moyMir);
    void inject(Oklassniki oklassniki);
    void inject(VKontakte vKontakte);

    void inject(SoundManager soundManager);

    /**
     * The utility classes take instances, not static access, so each object must be passed here
     * before its injected fields are used.
     */
    void inject(ActivityTracker tracker);
    void inject(Assets assets);
    void inject(AssetsDataLoader assetsDataLoader);
    void inject(ContentUtils contentUtils);
    void inject(IntentUtils intentUtils);
    void inject(MarketUtils marketUtils);
    void inject(MediaUtils mediaUtils);
    void inject(ProfileUtils profileUtils);
    void inject(UserLinkUtils userLinkUtils);
    void inject(Utils utils);

    /**
     * The binding adapter classes are listed one by one, and no shared supertype entry covers
     * them.
     */
    void inject(AnimateGamesWaitingAdapter animateGamesWaitingAdapter);
    void inject(ContentAdapter contentAdapter);
    void inject(ImageAdapter imageAdapter);
    void inject(LayoutPropertiesAdapter layoutPropertiesAdapter);
    void inject(NameWithAgeAdapter nameWithAgeAdapter);
    void inject(PlayerGiftsAdapter playerGiftsAdapter);
    void inject(PopupAdapter popupAdapter);
    void inject(ProductTextAdapter productTextAdapter);
    void inject(ProfileAdapter profileAdapter);
    void inject(ResourcesAdapter resourcesAdapter);
    void inject(ScheduledGiftsAdapter scheduledGiftsAdapter);
    void inject(TextAdapter textAdapter);
    void inject(YoutubeAdapter youtubeAdapter);

    /**
     * VipDeserializer needs its fields set before it is used, like any other object listed here.
     */
    void inject(VipDeserializer vipDeserializer);

    void inject(PrivinixEventBuilder privinixEventBuilder);

    /**
     * View classes also get their fields through this interface, and each must call the overload
     * for its own type.
     */
    void inject(ActivityTrackerLayout activityTrackerLayout);
    void inject(DjProgressView djProgressView);
    void inject(DotsPagerIndicator dotsPagerIndicator);
    void inject(LoadingPattern loadingPattern);
    void inject(PlayerLayout playerLayout);
    void inject(ProgressBarView progressBarView);
    void inject(RegularPriceView regularPriceView);
    void inject(RoundedImageView roundedImageView);
    void inject(ScrollViewHardtop scrollViewHardtop);
    void inject(TableLayout tableLayout);
    void inject(TopIntervalTabsLayout topIntervalTabsLayout);

    /**
     * ImageCache is imported from the com.squareup.picasso package, yet instances of it are
     * injected like the app's own classes.
     */
    void inject(ImageCache imageCache);
    /**
     * These two use init rather than inject, so searching for inject calls will not find where
     * AchvAdapter and ClickAntibot receive their fields.
     */
    void init(AchvAdapter achvAdapter);
    void init(ClickAntibot clickAntibot);
}
