/*
 * Maps layout resource ids and root-view tags to binding classes, and maps binding variable ids to
 * names, through the DataBinderMapper overrides. getDataBinder turns an R.layout id into a local
 * id from 1 to 136 via INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's tag. It then picks one
 * of three switch helpers by (id - 1) / 50, and that helper checks the tag and builds the matching
 * binding or throws. getLayoutId goes the other way, from tag to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The local ids, tag strings and
 * R.layout ids must agree across the constants, both maps and the switches.
 */
package com.privinix.spinthebottle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.databinding.AchievementItemBindingImpl;
import com.privinix.spinthebottle.databinding.ActionMessageBindingImpl;
import com.privinix.spinthebottle.databinding.ActivityNavigationBindingImpl;
import com.privinix.spinthebottle.databinding.AudioPlayerFullWidthLayoutBindingImpl;
import com.privinix.spinthebottle.databinding.AudioPlayerLayoutBindingImpl;
import com.privinix.spinthebottle.databinding.AudioPlayerLayoutBindingPortImpl;
import com.privinix.spinthebottle.databinding.AudioPlayerLayoutBindingSw350dpImpl;
import com.privinix.spinthebottle.databinding.AudioPlayerLayoutBindingSw350dpPortImpl;
import com.privinix.spinthebottle.databinding.AudioPlayerSideLayoutBindingImpl;
import com.privinix.spinthebottle.databinding.BonusDayBindingImpl;
import com.privinix.spinthebottle.databinding.BoosterHeaderItemBindingImpl;
import com.privinix.spinthebottle.databinding.BoosterHelpItemBindingImpl;
import com.privinix.spinthebottle.databinding.BoosterItemBindingImpl;
import com.privinix.spinthebottle.databinding.BoosterPrizeItemBindingImpl;
import com.privinix.spinthebottle.databinding.BottlePassBaseItemBindingImpl;
import com.privinix.spinthebottle.databinding.BottlePassBoosterPrizeBindingImpl;
import com.privinix.spinthebottle.databinding.BottlePassChestItemBindingImpl;
import com.privinix.spinthebottle.databinding.BottlePassLevelItemBindingImpl;
import com.privinix.spinthebottle.databinding.BottlePassPremiumRewardItemBindingImpl;
import com.privinix.spinthebottle.databinding.ChatMessageBindingImpl;
import com.privinix.spinthebottle.databinding.ContactUsItemBindingImpl;
import com.privinix.spinthebottle.databinding.ContentAchievementsBindingImpl;
import com.privinix.spinthebottle.databinding.ContentGenericBindingImpl;
import com.privinix.spinthebottle.databinding.ContentGesturesBindingImpl;
import com.privinix.spinthebottle.databinding.ContentGiftsPlainBindingImpl;
import com.privinix.spinthebottle.databinding.ContentYoutubesBindingImpl;
import com.privinix.spinthebottle.databinding.DecorItemBindingImpl;
import com.privinix.spinthebottle.databinding.FlyHeartBindingImpl;
import com.privinix.spinthebottle.databinding.FragmentLoginBindingImpl;
import com.privinix.spinthebottle.databinding.FragmentLoginBindingPortImpl;
import com.privinix.spinthebottle.databinding.FragmentTableBindingImpl;
import com.privinix.spinthebottle.databinding.FragmentTutorialBindingImpl;
import com.privinix.spinthebottle.databinding.GameItemBindingImpl;
import com.privinix.spinthebottle.databinding.GestureItemBindingImpl;
import com.privinix.spinthebottle.databinding.GiftItemBindingImpl;
import com.privinix.spinthebottle.databinding.GoogleSubscriptionBottomBindingImpl;
import com.privinix.spinthebottle.databinding.HeaderGameItemBindingImpl;
import com.privinix.spinthebottle.databinding.ItemKickoutMessageBindingImpl;
import com.privinix.spinthebottle.databinding.ItemsContainerBindingImpl;
import com.privinix.spinthebottle.databinding.ItemsHolderTemplateBindingImpl;
import com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBindingImpl;
import com.privinix.spinthebottle.databinding.LayoutDrawerHeadlineBindingImpl;
import com.privinix.spinthebottle.databinding.LayoutLeaguePrizesBindingImpl;
import com.privinix.spinthebottle.databinding.LeagueBoosterItemBindingImpl;
import com.privinix.spinthebottle.databinding.LeagueHelpPage2BindingImpl;
import com.privinix.spinthebottle.databinding.LeagueInfoItemBindingImpl;
import com.privinix.spinthebottle.databinding.LeagueItemBindingImpl;
import com.privinix.spinthebottle.databinding.LeagueMainItemBindingImpl;
import com.privinix.spinthebottle.databinding.LeaguePrizeGiftBindingImpl;
import com.privinix.spinthebottle.databinding.LeaguesLadderItemBindingImpl;
import com.privinix.spinthebottle.databinding.LoginOptionItemBindingImpl;
import com.privinix.spinthebottle.databinding.MiscItemBindingImpl;
import com.privinix.spinthebottle.databinding.OptionItemBindingImpl;
import com.privinix.spinthebottle.databinding.PopupAchievmentInfoBindingImpl;
import com.privinix.spinthebottle.databinding.PopupAgeRestrictionBindingImpl;
import com.privinix.spinthebottle.databinding.PopupBankBindingImpl;
import com.privinix.spinthebottle.databinding.PopupBaseBindingImpl;
import com.privinix.spinthebottle.databinding.PopupBoosterInfoBindingImpl;
import com.privinix.spinthebottle.databinding.PopupBoostersBindingImpl;
import com.privinix.spinthebottle.databinding.PopupBoostersHelpBindingImpl;
import com.privinix.spinthebottle.databinding.PopupBottlePassBindingImpl;
import com.privinix.spinthebottle.databinding.PopupBottlePassPremiumBindingImpl;
import com.privinix.spinthebottle.databinding.PopupChatActionsBindingImpl;
import com.privinix.spinthebottle.databinding.PopupChoiceBindingImpl;
import com.privinix.spinthebottle.databinding.PopupComplaintsBindingImpl;
import com.privinix.spinthebottle.databinding.PopupDailyBonusBindingImpl;
import com.privinix.spinthebottle.databinding.PopupDecorSelectionBindingImpl;
import com.privinix.spinthebottle.databinding.PopupEmojiBindingImpl;
import com.privinix.spinthebottle.databinding.PopupFeedbackBindingImpl;
import com.privinix.spinthebottle.databinding.PopupGenderBindingImpl;
import com.privinix.spinthebottle.databinding.PopupGestureLockedBindingImpl;
import com.privinix.spinthebottle.databinding.PopupGestureUnlockedBindingImpl;
import com.privinix.spinthebottle.databinding.PopupHaremPurchaseBindingImpl;
import com.privinix.spinthebottle.databinding.PopupHeartsBoughtBindingImpl;
import com.privinix.spinthebottle.databinding.PopupInboxMessageBindingImpl;
import com.privinix.spinthebottle.databinding.PopupInfoBigBindingImpl;
import com.privinix.spinthebottle.databinding.PopupInfoBindingImpl;
import com.privinix.spinthebottle.databinding.PopupItemLockedBindingImpl;
import com.privinix.spinthebottle.databinding.PopupKickoutBindingImpl;
import com.privinix.spinthebottle.databinding.PopupKickoutHelpBindingImpl;
import com.privinix.spinthebottle.databinding.PopupKickoutInfoBindingImpl;
import com.privinix.spinthebottle.databinding.PopupLeagueBindingImpl;
import com.privinix.spinthebottle.databinding.PopupLeagueHelpBindingImpl;
import com.privinix.spinthebottle.databinding.PopupLeagueIdleBindingImpl;
import com.privinix.spinthebottle.databinding.PopupLeagueLadderBindingImpl;
import com.privinix.spinthebottle.databinding.PopupLeagueLimitsBindingImpl;
import com.privinix.spinthebottle.databinding.PopupLeagueRewardBindingImpl;
import com.privinix.spinthebottle.databinding.PopupLeagueRewardInfoBindingImpl;
import com.privinix.spinthebottle.databinding.PopupLeagueRewardPreviewBindingImpl;
import com.privinix.spinthebottle.databinding.PopupLeagueStartedBindingImpl;
import com.privinix.spinthebottle.databinding.PopupLeagueWarmupBindingImpl;
import com.privinix.spinthebottle.databinding.PopupLeagueWinLoseBindingImpl;
import com.privinix.spinthebottle.databinding.PopupMenuBindingImpl;
import com.privinix.spinthebottle.databinding.PopupMusicChoiceBindingImpl;
import com.privinix.spinthebottle.databinding.PopupMusicFullBindingImpl;
import com.privinix.spinthebottle.databinding.PopupNewAchievmentBindingImpl;
import com.privinix.spinthebottle.databinding.PopupNewGiftBindingImpl;
import com.privinix.spinthebottle.databinding.PopupProfileBindingImpl;
import com.privinix.spinthebottle.databinding.PopupPutOnSongBindingImpl;
import com.privinix.spinthebottle.databinding.PopupPutOnVideoBindingImpl;
import com.privinix.spinthebottle.databinding.PopupQueueBindingImpl;
import com.privinix.spinthebottle.databinding.PopupRateAppBindingImpl;
import com.privinix.spinthebottle.databinding.PopupReportPhotoBindingImpl;
import com.privinix.spinthebottle.databinding.PopupTokensBindingImpl;
import com.privinix.spinthebottle.databinding.PopupTopsBindingImpl;
import com.privinix.spinthebottle.databinding.PopupVipBindingImpl;
import com.privinix.spinthebottle.databinding.PopupVipBoughtBindingImpl;
import com.privinix.spinthebottle.databinding.PopupWelcomeBindingImpl;
import com.privinix.spinthebottle.databinding.ProfileRatingItemBindingImpl;
import com.privinix.spinthebottle.databinding.RandomGameItemBindingImpl;
import com.privinix.spinthebottle.databinding.ScheduledBottleItemBindingImpl;
import com.privinix.spinthebottle.databinding.ScheduledGiftItemBindingImpl;
import com.privinix.spinthebottle.databinding.SearchItemBindingImpl;
import com.privinix.spinthebottle.databinding.SongItemBindingImpl;
import com.privinix.spinthebottle.databinding.StoreBottlePassItemBindingImpl;
import com.privinix.spinthebottle.databinding.StorePurchaseItemBindingImpl;
import com.privinix.spinthebottle.databinding.StoreVideoItemBindingImpl;
import com.privinix.spinthebottle.databinding.StoreVipItemBindingImpl;
import com.privinix.spinthebottle.databinding.SystemMessageBindingImpl;
import com.privinix.spinthebottle.databinding.TokensItemBindingImpl;
import com.privinix.spinthebottle.databinding.TopItemBindingImpl;
import com.privinix.spinthebottle.databinding.TopPageBindingImpl;
import com.privinix.spinthebottle.databinding.TopsDividerItemBindingImpl;
import com.privinix.spinthebottle.databinding.TopsTimerToastBindingImpl;
import com.privinix.spinthebottle.databinding.TutorialGiftItemBindingImpl;
import com.privinix.spinthebottle.databinding.VersionItemBindingImpl;
import com.privinix.spinthebottle.databinding.VideoItemBindingImpl;
import com.privinix.spinthebottle.databinding.VipActiveItemBindingImpl;
import com.privinix.spinthebottle.databinding.VipDescriptionBindingImpl;
import com.privinix.spinthebottle.databinding.VipDescriptionItemBindingImpl;
import com.privinix.spinthebottle.databinding.VipItemBindingImpl;
import com.privinix.spinthebottle.databinding.VipSoonItemBindingImpl;
import com.privinix.spinthebottle.databinding.VkFriendItemBindingImpl;
import com.privinix.spinthebottle.databinding.YoutubePlayerFullWidthLayoutBindingImpl;
import com.privinix.spinthebottle.databinding.YoutubePlayerLayoutBindingImpl;
import com.privinix.spinthebottle.databinding.YoutubePlayerLayoutBindingPortImpl;
import com.privinix.spinthebottle.databinding.YoutubePlayerLayoutBindingSw350dpImpl;
import com.privinix.spinthebottle.databinding.YoutubePlayerLayoutBindingSw350dpPortImpl;
import com.privinix.spinthebottle.databinding.YoutubePlayerSideLayoutBindingImpl;
import com.privinix.spinthebottle.databinding.FragmentLoadingBindingImpl;
import com.privinix.spinthebottle.databinding.PopupLeaguePrizeBindingImpl;
import com.privinix.spinthebottle.databinding.PopupLeaguePrizePreviewBindingImpl;
import com.privinix.spinthebottle.databinding.PopupOkAuthBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and filled once when its class is initialized, so
 * all instances of this mapper answer the same way. The LAYOUT_ constants below are local ids used
 * only inside this class, and they are distinct from the R.layout resource ids they stand for. The
 * translation between the two lives in INTERNAL_LAYOUT_ID_LOOKUP.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as a layout this mapper does not know. A layout given the id
   * 0 could not be told apart from a miss, so it would always yield null. The ids then run without
   * gaps up to 136.
   */
  private static final int LAYOUT_ACHIEVEMENTITEM = 1;

  private static final int LAYOUT_ACTIONMESSAGE = 2;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 3;

  /**
   * audio_player_full_width_layout is its own layout with its own id. It is not one of the folder
   * variants of audio_player_layout, which has id 5.
   */
  private static final int LAYOUT_AUDIOPLAYERFULLWIDTHLAYOUT = 4;

  /**
   * audio_player_layout has one local id but four accepted tags: the plain, port, sw350dp and
   * sw350dp-port folders. Each tag has its own binding class. All four share this single id
   * because they share one R.layout resource id, so the tag, not the id, selects the class in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_AUDIOPLAYERLAYOUT = 5;

  private static final int LAYOUT_AUDIOPLAYERSIDELAYOUT = 6;

  private static final int LAYOUT_BONUSDAY = 7;

  private static final int LAYOUT_BOOSTERHEADERITEM = 8;

  private static final int LAYOUT_BOOSTERHELPITEM = 9;

  private static final int LAYOUT_BOOSTERITEM = 10;

  private static final int LAYOUT_BOOSTERPRIZEITEM = 11;

  private static final int LAYOUT_BOTTLEPASSBASEITEM = 12;

  private static final int LAYOUT_BOTTLEPASSBOOSTERPRIZE = 13;

  private static final int LAYOUT_BOTTLEPASSCHESTITEM = 14;

  private static final int LAYOUT_BOTTLEPASSLEVELITEM = 15;

  private static final int LAYOUT_BOTTLEPASSPREMIUMREWARDITEM = 16;

  private static final int LAYOUT_CHATMESSAGE = 17;

  private static final int LAYOUT_CONTACTUSITEM = 18;

  private static final int LAYOUT_CONTENTACHIEVEMENTS = 19;

  private static final int LAYOUT_CONTENTGENERIC = 20;

  private static final int LAYOUT_CONTENTGESTURES = 21;

  private static final int LAYOUT_CONTENTGIFTSPLAIN = 22;

  private static final int LAYOUT_CONTENTYOUTUBES = 23;

  private static final int LAYOUT_DECORITEM = 24;

  private static final int LAYOUT_FLYHEART = 25;

  /**
   * fragment_login also has variants. Its plain and layout-port tags both resolve to this id, and
   * its switch case builds FragmentLoginBindingImpl or FragmentLoginBindingPortImpl depending on
   * the tag.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 26;

  private static final int LAYOUT_FRAGMENTTABLE = 27;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 28;

  private static final int LAYOUT_GAMEITEM = 29;

  private static final int LAYOUT_GESTUREITEM = 30;

  private static final int LAYOUT_GIFTITEM = 31;

  private static final int LAYOUT_GOOGLESUBSCRIPTIONBOTTOM = 32;

  private static final int LAYOUT_HEADERGAMEITEM = 33;

  private static final int LAYOUT_ITEMKICKOUTMESSAGE = 34;

  private static final int LAYOUT_ITEMSCONTAINER = 35;

  private static final int LAYOUT_ITEMSHOLDERTEMPLATE = 36;

  private static final int LAYOUT_LAYOUTBOTTLEPASSPRIZE = 37;

  private static final int LAYOUT_LAYOUTDRAWERHEADLINE = 38;

  private static final int LAYOUT_LAYOUTLEAGUEPRIZES = 39;

  private static final int LAYOUT_LEAGUEBOOSTERITEM = 40;

  private static final int LAYOUT_LEAGUEHELPPAGE2 = 41;

  private static final int LAYOUT_LEAGUEINFOITEM = 42;

  private static final int LAYOUT_LEAGUEITEM = 43;

  private static final int LAYOUT_LEAGUEMAINITEM = 44;

  private static final int LAYOUT_LEAGUEPRIZEGIFT = 45;

  private static final int LAYOUT_LEAGUESLADDERITEM = 46;

  private static final int LAYOUT_LOGINOPTIONITEM = 47;

  private static final int LAYOUT_MISCITEM = 48;

  private static final int LAYOUT_OPTIONITEM = 49;

  /**
   * 50 is the last id that the first helper's switch lists, and the next id starts the second
   * helper. If this value or any earlier one is renumbered, its case must move to the helper that
   * the new quotient selects, or getDataBinder returns null for that layout.
   */
  private static final int LAYOUT_POPUPACHIEVMENTINFO = 50;

  /**
   * 51 starts the range of internalGetViewDataBinding1, which lists exactly ids 51 to 100. A case
   * placed in the wrong helper still compiles, because the constants are plain ints. Its layout
   * would then reach a switch that lacks the case and come back as null.
   */
  private static final int LAYOUT_POPUPAGERESTRICTION = 51;

  private static final int LAYOUT_POPUPBANK = 52;

  private static final int LAYOUT_POPUPBASE = 53;

  private static final int LAYOUT_POPUPBOOSTERINFO = 54;

  private static final int LAYOUT_POPUPBOOSTERS = 55;

  private static final int LAYOUT_POPUPBOOSTERSHELP = 56;

  private static final int LAYOUT_POPUPBOTTLEPASS = 57;

  private static final int LAYOUT_POPUPBOTTLEPASSPREMIUM = 58;

  private static final int LAYOUT_POPUPCHATACTIONS = 59;

  private static final int LAYOUT_POPUPCHOICE = 60;

  private static final int LAYOUT_POPUPCOMPLAINTS = 61;

  private static final int LAYOUT_POPUPDAILYBONUS = 62;

  private static final int LAYOUT_POPUPDECORSELECTION = 63;

  private static final int LAYOUT_POPUPEMOJI = 64;

  private static final int LAYOUT_POPUPFEEDBACK = 65;

  private static final int LAYOUT_POPUPGENDER = 66;

  private static final int LAYOUT_POPUPGESTURELOCKED = 67;

  private static final int LAYOUT_POPUPGESTUREUNLOCKED = 68;

  private static final int LAYOUT_POPUPHAREMPURCHASE = 69;

  private static final int LAYOUT_POPUPHEARTSBOUGHT = 70;

  private static final int LAYOUT_POPUPINBOXMESSAGE = 71;

  private static final int LAYOUT_POPUPINFO = 72;

  private static final int LAYOUT_POPUPINFOBIG = 73;

  private static final int LAYOUT_POPUPITEMLOCKED = 74;

  private static final int LAYOUT_POPUPKICKOUT = 75;

  private static final int LAYOUT_POPUPKICKOUTHELP = 76;

  private static final int LAYOUT_POPUPKICKOUTINFO = 77;

  private static final int LAYOUT_POPUPLEAGUE = 78;

  private static final int LAYOUT_POPUPLEAGUEHELP = 79;

  private static final int LAYOUT_POPUPLEAGUEIDLE = 80;

  private static final int LAYOUT_POPUPLEAGUELADDER = 81;

  private static final int LAYOUT_POPUPLEAGUELIMITS = 82;

  private static final int LAYOUT_POPUPLEAGUEREWARD = 83;

  private static final int LAYOUT_POPUPLEAGUEREWARDINFO = 84;

  private static final int LAYOUT_POPUPLEAGUEREWARDPREVIEW = 85;

  private static final int LAYOUT_POPUPLEAGUESTARTED = 86;

  private static final int LAYOUT_POPUPLEAGUEWARMUP = 87;

  private static final int LAYOUT_POPUPLEAGUEWINLOSE = 88;

  private static final int LAYOUT_POPUPMENU = 89;

  private static final int LAYOUT_POPUPMUSICCHOICE = 90;

  private static final int LAYOUT_POPUPMUSICFULL = 91;

  private static final int LAYOUT_POPUPNEWACHIEVMENT = 92;

  private static final int LAYOUT_POPUPNEWGIFT = 93;

  private static final int LAYOUT_POPUPPROFILE = 94;

  private static final int LAYOUT_POPUPPUTONSONG = 95;

  private static final int LAYOUT_POPUPPUTONVIDEO = 96;

  private static final int LAYOUT_POPUPQUEUE = 97;

  private static final int LAYOUT_POPUPRATEAPP = 98;

  private static final int LAYOUT_POPUPREPORTPHOTO = 99;

  /**
   * 100 ends the second helper's range. popup_tops, at 101, is the first case of
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_POPUPTOKENS = 100;

  /**
   * 101 is the first id in the third helper. That helper's range runs to the highest id, 136, and
   * includes the four layouts added after 132.
   */
  private static final int LAYOUT_POPUPTOPS = 101;

  private static final int LAYOUT_POPUPVIP = 102;

  private static final int LAYOUT_POPUPVIPBOUGHT = 103;

  private static final int LAYOUT_POPUPWELCOME = 104;

  private static final int LAYOUT_PROFILERATINGITEM = 105;

  private static final int LAYOUT_RANDOMGAMEITEM = 106;

  private static final int LAYOUT_SCHEDULEDBOTTLEITEM = 107;

  private static final int LAYOUT_SCHEDULEDGIFTITEM = 108;

  private static final int LAYOUT_SEARCHITEM = 109;

  private static final int LAYOUT_SONGITEM = 110;

  private static final int LAYOUT_STOREBOTTLEPASSITEM = 111;

  private static final int LAYOUT_STOREPURCHASEITEM = 112;

  private static final int LAYOUT_STOREVIDEOITEM = 113;

  private static final int LAYOUT_STOREVIPITEM = 114;

  private static final int LAYOUT_SYSTEMMESSAGE = 115;

  private static final int LAYOUT_TOKENSITEM = 116;

  private static final int LAYOUT_TOPITEM = 117;

  private static final int LAYOUT_TOPPAGE = 118;

  private static final int LAYOUT_TOPSDIVIDERITEM = 119;

  private static final int LAYOUT_TOPSTIMERTOAST = 120;

  private static final int LAYOUT_TUTORIALGIFTITEM = 121;

  private static final int LAYOUT_VERSIONITEM = 122;

  private static final int LAYOUT_VIDEOITEM = 123;

  private static final int LAYOUT_VIPACTIVEITEM = 124;

  private static final int LAYOUT_VIPDESCRIPTION = 125;

  private static final int LAYOUT_VIPDESCRIPTIONITEM = 126;

  private static final int LAYOUT_VIPITEM = 127;

  private static final int LAYOUT_VIPSOONITEM = 128;

  private static final int LAYOUT_VKFRIENDITEM = 129;

  private static final int LAYOUT_YOUTUBEPLAYERFULLWIDTHLAYOUT = 130;

  /**
   * Like audio_player_layout, youtube_player_layout accepts four tags for one id. Its case tests
   * them in a different order: plain, sw350dp-port, sw350dp, port. The order has no effect because
   * the strings are distinct, so at most one test can match any given tag.
   */
  private static final int LAYOUT_YOUTUBEPLAYERLAYOUT = 131;

  /**
   * 132 ends the main run of constants. The ids declared next continue the numbering with no gap,
   * so the number of layouts equals the largest local id.
   */
  private static final int LAYOUT_YOUTUBEPLAYERSIDELAYOUT = 132;

  /**
   * Bindings of the tree that the list above left out, registered after it (133 to 136).
   */
  private static final int LAYOUT_FRAGMENTLOADING = 133;

  /**
   * This layout's name sits beside the other popup_league_ layouts, but its id is 134, not a slot
   * among 78 to 88. It is therefore served by internalGetViewDataBinding2 rather than
   * internalGetViewDataBinding1, where its name-neighbours are.
   */
  private static final int LAYOUT_POPUPLEAGUEPRIZE = 134;

  /**
   * popup_league_prize_preview likewise lives in the third helper at 135, not beside
   * popup_league_reward_preview at 85.
   */
  private static final int LAYOUT_POPUPLEAGUEPRIZEPREVIEW = 135;

  /**
   * 136 is the highest local id. A new layout would take 137 and would need matching edits in
   * several places: a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in internalGetViewDataBinding2,
   * its tag strings in InnerLayoutIdLookup, and an import for its binding class.
   */
  private static final int LAYOUT_POPUPOKAUTH = 136;

  /**
   * The initial capacity 136 equals the number of layouts registered below, so filling the array
   * does not grow it. Keys are R.layout resource ids, and values are the local LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(136);

  static {
    // Each put maps an R.layout resource id to a local id. SparseIntArray keeps its keys sorted
    // and finds them by binary search, so the order of these puts does not affect lookup. For
    // example, after this block get(R.layout.popup_bank) returns 52, and get of any id not put
    // here returns 0. A second put with the same key would overwrite the earlier value rather than
    // add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.achievement_item, LAYOUT_ACHIEVEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_message, LAYOUT_ACTIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_full_width_layout, LAYOUT_AUDIOPLAYERFULLWIDTHLAYOUT);
    // One entry covers all four audio_player_layout folders because they share
    // R.layout.audio_player_layout. The variant is told apart later by the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_layout, LAYOUT_AUDIOPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_side_layout, LAYOUT_AUDIOPLAYERSIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bonus_day, LAYOUT_BONUSDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booster_header_item, LAYOUT_BOOSTERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booster_help_item, LAYOUT_BOOSTERHELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booster_item, LAYOUT_BOOSTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booster_prize_item, LAYOUT_BOOSTERPRIZEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottle_pass_base_item, LAYOUT_BOTTLEPASSBASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottle_pass_booster_prize, LAYOUT_BOTTLEPASSBOOSTERPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottle_pass_chest_item, LAYOUT_BOTTLEPASSCHESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottle_pass_level_item, LAYOUT_BOTTLEPASSLEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottle_pass_premium_reward_item, LAYOUT_BOTTLEPASSPREMIUMREWARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message, LAYOUT_CHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_us_item, LAYOUT_CONTACTUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_achievements, LAYOUT_CONTENTACHIEVEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_generic, LAYOUT_CONTENTGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_gestures, LAYOUT_CONTENTGESTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_gifts_plain, LAYOUT_CONTENTGIFTSPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_youtubes, LAYOUT_CONTENTYOUTUBES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.decor_item, LAYOUT_DECORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fly_heart, LAYOUT_FLYHEART);
    // The same holds for fragment_login: one resource id, two tags, and so one put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_table, LAYOUT_FRAGMENTTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item, LAYOUT_GAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gesture_item, LAYOUT_GESTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_item, LAYOUT_GIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.google_subscription_bottom, LAYOUT_GOOGLESUBSCRIPTIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_game_item, LAYOUT_HEADERGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kickout_message, LAYOUT_ITEMKICKOUTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_container, LAYOUT_ITEMSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_holder_template, LAYOUT_ITEMSHOLDERTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottle_pass_prize, LAYOUT_LAYOUTBOTTLEPASSPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drawer_headline, LAYOUT_LAYOUTDRAWERHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_league_prizes, LAYOUT_LAYOUTLEAGUEPRIZES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.league_booster_item, LAYOUT_LEAGUEBOOSTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.league_help_page2, LAYOUT_LEAGUEHELPPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.league_info_item, LAYOUT_LEAGUEINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.league_item, LAYOUT_LEAGUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.league_main_item, LAYOUT_LEAGUEMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.league_prize_gift, LAYOUT_LEAGUEPRIZEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leagues_ladder_item, LAYOUT_LEAGUESLADDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_option_item, LAYOUT_LOGINOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.misc_item, LAYOUT_MISCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_item, LAYOUT_OPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_achievment_info, LAYOUT_POPUPACHIEVMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_age_restriction, LAYOUT_POPUPAGERESTRICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bank, LAYOUT_POPUPBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_base, LAYOUT_POPUPBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_booster_info, LAYOUT_POPUPBOOSTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_boosters, LAYOUT_POPUPBOOSTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_boosters_help, LAYOUT_POPUPBOOSTERSHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bottle_pass, LAYOUT_POPUPBOTTLEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bottle_pass_premium, LAYOUT_POPUPBOTTLEPASSPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_chat_actions, LAYOUT_POPUPCHATACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_choice, LAYOUT_POPUPCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_complaints, LAYOUT_POPUPCOMPLAINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_daily_bonus, LAYOUT_POPUPDAILYBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_decor_selection, LAYOUT_POPUPDECORSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_emoji, LAYOUT_POPUPEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_feedback, LAYOUT_POPUPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_gender, LAYOUT_POPUPGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_gesture_locked, LAYOUT_POPUPGESTURELOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_gesture_unlocked, LAYOUT_POPUPGESTUREUNLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_harem_purchase, LAYOUT_POPUPHAREMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_hearts_bought, LAYOUT_POPUPHEARTSBOUGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_inbox_message, LAYOUT_POPUPINBOXMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_info, LAYOUT_POPUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_info_big, LAYOUT_POPUPINFOBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_item_locked, LAYOUT_POPUPITEMLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_kickout, LAYOUT_POPUPKICKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_kickout_help, LAYOUT_POPUPKICKOUTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_kickout_info, LAYOUT_POPUPKICKOUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_league, LAYOUT_POPUPLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_league_help, LAYOUT_POPUPLEAGUEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_league_idle, LAYOUT_POPUPLEAGUEIDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_league_ladder, LAYOUT_POPUPLEAGUELADDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_league_limits, LAYOUT_POPUPLEAGUELIMITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_league_reward, LAYOUT_POPUPLEAGUEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_league_reward_info, LAYOUT_POPUPLEAGUEREWARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_league_reward_preview, LAYOUT_POPUPLEAGUEREWARDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_league_started, LAYOUT_POPUPLEAGUESTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_league_warmup, LAYOUT_POPUPLEAGUEWARMUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_league_win_lose, LAYOUT_POPUPLEAGUEWINLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_menu, LAYOUT_POPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_music_choice, LAYOUT_POPUPMUSICCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_music_full, LAYOUT_POPUPMUSICFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_new_achievment, LAYOUT_POPUPNEWACHIEVMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_new_gift, LAYOUT_POPUPNEWGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_profile, LAYOUT_POPUPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_put_on_song, LAYOUT_POPUPPUTONSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_put_on_video, LAYOUT_POPUPPUTONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_queue, LAYOUT_POPUPQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_rate_app, LAYOUT_POPUPRATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_report_photo, LAYOUT_POPUPREPORTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_tokens, LAYOUT_POPUPTOKENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_tops, LAYOUT_POPUPTOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_vip, LAYOUT_POPUPVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_vip_bought, LAYOUT_POPUPVIPBOUGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_welcome, LAYOUT_POPUPWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_rating_item, LAYOUT_PROFILERATINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.random_game_item, LAYOUT_RANDOMGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduled_bottle_item, LAYOUT_SCHEDULEDBOTTLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduled_gift_item, LAYOUT_SCHEDULEDGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item, LAYOUT_SEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_item, LAYOUT_SONGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_bottle_pass_item, LAYOUT_STOREBOTTLEPASSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_purchase_item, LAYOUT_STOREPURCHASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_video_item, LAYOUT_STOREVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_vip_item, LAYOUT_STOREVIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_message, LAYOUT_SYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tokens_item, LAYOUT_TOKENSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_item, LAYOUT_TOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_page, LAYOUT_TOPPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tops_divider_item, LAYOUT_TOPSDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tops_timer_toast, LAYOUT_TOPSTIMERTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_gift_item, LAYOUT_TUTORIALGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.version_item, LAYOUT_VERSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_item, LAYOUT_VIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_active_item, LAYOUT_VIPACTIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_description, LAYOUT_VIPDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_description_item, LAYOUT_VIPDESCRIPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_item, LAYOUT_VIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_soon_item, LAYOUT_VIPSOONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vk_friend_item, LAYOUT_VKFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtube_player_full_width_layout, LAYOUT_YOUTUBEPLAYERFULLWIDTHLAYOUT);
    // youtube_player_layout also needs only this one put for its four tag variants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtube_player_layout, LAYOUT_YOUTUBEPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtube_player_side_layout, LAYOUT_YOUTUBEPLAYERSIDELAYOUT);
    // The last four puts come after the youtube entries, matching the numbering of their
    // constants. Because lookup is by key, their position among the puts has no other effect.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_league_prize, LAYOUT_POPUPLEAGUEPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_league_prize_preview, LAYOUT_POPUPLEAGUEPRIZEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_ok_auth, LAYOUT_POPUPOKAUTH);
  }

  /**
   * Builds the binding for local ids 1 to 50. The caller has already read a non-null tag from the
   * view. Each case accepts only the exact tag strings of its layout and returns a new binding
   * built from component and view. Any other tag makes the case throw IllegalArgumentException,
   * naming the layout and the received tag. An id this switch does not list falls through to
   * return null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The case labels are compile-time int constants, so this is a plain int switch, and the tag
    // is a separate check inside each case. Reaching the right case is not enough: the tag must
    // also match, or the case throws.
    switch(localizedLayoutId) {
      case  LAYOUT_ACHIEVEMENTITEM: {
        // equals is called on the string literal, not on tag. A tag of any type can therefore be
        // passed, and a tag that is not a String simply fails the test and leads to the throw.
        if ("layout/achievement_item_0".equals(tag)) {
          // A new binding object is created on every call. Nothing here caches or reuses bindings,
          // so two calls for the same view produce two instances.
          return new AchievementItemBindingImpl(component, view);
        }
        // Throwing here instead of returning null makes a mismatched tag an error when the layout
        // is one this mapper knows. For example, local id 1 with the tag "layout/action_message_0"
        // lands here, and the message names achievement_item.
        throw new IllegalArgumentException("The tag for achievement_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIONMESSAGE: {
        if ("layout/action_message_0".equals(tag)) {
          return new ActionMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAVIGATION: {
        if ("layout/activity_navigation_0".equals(tag)) {
          return new ActivityNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
      }
      // The only tag this case accepts is the plain layout/ one. Its folder variants, if any,
      // would each need their own test here.
      case  LAYOUT_AUDIOPLAYERFULLWIDTHLAYOUT: {
        if ("layout/audio_player_full_width_layout_0".equals(tag)) {
          return new AudioPlayerFullWidthLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_player_full_width_layout is invalid. Received: " + tag);
      }
      // The four variants of audio_player_layout share this case. Each if compares the tag with
      // one folder-qualified string. For example, "layout-port/audio_player_layout_0" fails the
      // first test and builds AudioPlayerLayoutBindingPortImpl at the second.
      case  LAYOUT_AUDIOPLAYERLAYOUT: {
        if ("layout/audio_player_layout_0".equals(tag)) {
          return new AudioPlayerLayoutBindingImpl(component, view);
        }
        if ("layout-port/audio_player_layout_0".equals(tag)) {
          return new AudioPlayerLayoutBindingPortImpl(component, view);
        }
        if ("layout-sw350dp/audio_player_layout_0".equals(tag)) {
          return new AudioPlayerLayoutBindingSw350dpImpl(component, view);
        }
        // If none of the four folder strings matches, control reaches the throw. This includes a
        // tag that names audio_player_layout under any other folder, such as a layout-land one.
        if ("layout-sw350dp-port/audio_player_layout_0".equals(tag)) {
          return new AudioPlayerLayoutBindingSw350dpPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_player_layout is invalid. Received: " + tag);
      }
      // audio_player_side_layout is a separate layout at id 6 with a single accepted tag,
      // unrelated to the four audio_player_layout variants above.
      case  LAYOUT_AUDIOPLAYERSIDELAYOUT: {
        if ("layout/audio_player_side_layout_0".equals(tag)) {
          return new AudioPlayerSideLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_player_side_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BONUSDAY: {
        if ("layout/bonus_day_0".equals(tag)) {
          return new BonusDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bonus_day is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOSTERHEADERITEM: {
        if ("layout/booster_header_item_0".equals(tag)) {
          return new BoosterHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booster_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOSTERHELPITEM: {
        if ("layout/booster_help_item_0".equals(tag)) {
          return new BoosterHelpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booster_help_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOSTERITEM: {
        if ("layout/booster_item_0".equals(tag)) {
          return new BoosterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booster_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOSTERPRIZEITEM: {
        if ("layout/booster_prize_item_0".equals(tag)) {
          return new BoosterPrizeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booster_prize_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTLEPASSBASEITEM: {
        if ("layout/bottle_pass_base_item_0".equals(tag)) {
          return new BottlePassBaseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottle_pass_base_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTLEPASSBOOSTERPRIZE: {
        if ("layout/bottle_pass_booster_prize_0".equals(tag)) {
          return new BottlePassBoosterPrizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottle_pass_booster_prize is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTLEPASSCHESTITEM: {
        if ("layout/bottle_pass_chest_item_0".equals(tag)) {
          return new BottlePassChestItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottle_pass_chest_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTLEPASSLEVELITEM: {
        if ("layout/bottle_pass_level_item_0".equals(tag)) {
          return new BottlePassLevelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottle_pass_level_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTLEPASSPREMIUMREWARDITEM: {
        if ("layout/bottle_pass_premium_reward_item_0".equals(tag)) {
          return new BottlePassPremiumRewardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottle_pass_premium_reward_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATMESSAGE: {
        if ("layout/chat_message_0".equals(tag)) {
          return new ChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTUSITEM: {
        if ("layout/contact_us_item_0".equals(tag)) {
          return new ContactUsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_us_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTACHIEVEMENTS: {
        if ("layout/content_achievements_0".equals(tag)) {
          return new ContentAchievementsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_achievements is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTGENERIC: {
        if ("layout/content_generic_0".equals(tag)) {
          return new ContentGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_generic is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTGESTURES: {
        if ("layout/content_gestures_0".equals(tag)) {
          return new ContentGesturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_gestures is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTGIFTSPLAIN: {
        if ("layout/content_gifts_plain_0".equals(tag)) {
          return new ContentGiftsPlainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_gifts_plain is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTYOUTUBES: {
        if ("layout/content_youtubes_0".equals(tag)) {
          return new ContentYoutubesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_youtubes is invalid. Received: " + tag);
      }
      case  LAYOUT_DECORITEM: {
        if ("layout/decor_item_0".equals(tag)) {
          return new DecorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for decor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FLYHEART: {
        if ("layout/fly_heart_0".equals(tag)) {
          return new FlyHeartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fly_heart is invalid. Received: " + tag);
      }
      // fragment_login accepts exactly two tags. A tag for any other folder throws below.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        if ("layout-port/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABLE: {
        if ("layout/fragment_table_0".equals(tag)) {
          return new FragmentTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_table is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEM: {
        if ("layout/game_item_0".equals(tag)) {
          return new GameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GESTUREITEM: {
        if ("layout/gesture_item_0".equals(tag)) {
          return new GestureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gesture_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTITEM: {
        if ("layout/gift_item_0".equals(tag)) {
          return new GiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GOOGLESUBSCRIPTIONBOTTOM: {
        if ("layout/google_subscription_bottom_0".equals(tag)) {
          return new GoogleSubscriptionBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for google_subscription_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERGAMEITEM: {
        if ("layout/header_game_item_0".equals(tag)) {
          return new HeaderGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_game_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKICKOUTMESSAGE: {
        if ("layout/item_kickout_message_0".equals(tag)) {
          return new ItemKickoutMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kickout_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCONTAINER: {
        if ("layout/items_container_0".equals(tag)) {
          return new ItemsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOLDERTEMPLATE: {
        if ("layout/items_holder_template_0".equals(tag)) {
          return new ItemsHolderTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_holder_template is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTLEPASSPRIZE: {
        if ("layout/layout_bottle_pass_prize_0".equals(tag)) {
          return new LayoutBottlePassPrizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottle_pass_prize is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDRAWERHEADLINE: {
        if ("layout/layout_drawer_headline_0".equals(tag)) {
          return new LayoutDrawerHeadlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_drawer_headline is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLEAGUEPRIZES: {
        if ("layout/layout_league_prizes_0".equals(tag)) {
          return new LayoutLeaguePrizesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_league_prizes is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAGUEBOOSTERITEM: {
        if ("layout/league_booster_item_0".equals(tag)) {
          return new LeagueBoosterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for league_booster_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAGUEHELPPAGE2: {
        if ("layout/league_help_page2_0".equals(tag)) {
          return new LeagueHelpPage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for league_help_page2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAGUEINFOITEM: {
        if ("layout/league_info_item_0".equals(tag)) {
          return new LeagueInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for league_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAGUEITEM: {
        if ("layout/league_item_0".equals(tag)) {
          return new LeagueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for league_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAGUEMAINITEM: {
        if ("layout/league_main_item_0".equals(tag)) {
          return new LeagueMainItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for league_main_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAGUEPRIZEGIFT: {
        if ("layout/league_prize_gift_0".equals(tag)) {
          return new LeaguePrizeGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for league_prize_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAGUESLADDERITEM: {
        if ("layout/leagues_ladder_item_0".equals(tag)) {
          return new LeaguesLadderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leagues_ladder_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINOPTIONITEM: {
        if ("layout/login_option_item_0".equals(tag)) {
          return new LoginOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MISCITEM: {
        if ("layout/misc_item_0".equals(tag)) {
          return new MiscItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for misc_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONITEM: {
        if ("layout/option_item_0".equals(tag)) {
          return new OptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for option_item is invalid. Received: " + tag);
      }
      // This is the last case of this helper. Ids from 51 up are not listed here, so if
      // getDataBinder ever routed one of them to this helper, it would reach return null.
      case  LAYOUT_POPUPACHIEVMENTINFO: {
        if ("layout/popup_achievment_info_0".equals(tag)) {
          return new PopupAchievmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_achievment_info is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId is not one of the 50 cases above. getDataBinder picks
    // this helper only for ids 1 to 50, and all of them are listed. From that path, this line runs
    // only if the constants and the case lists drift apart.
    return null;
  }

  /**
   * Follows the same pattern as internalGetViewDataBinding0, for local ids 51 to 100. These are
   * all popup_ layouts, from popup_age_restriction to popup_tokens, and every case here accepts a
   * single tag string.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The helpers are split by id range, so each layout's case must sit in the helper that its
    // id's range selects. The labels here are the constants 51 through 100.
    switch(localizedLayoutId) {
      // This is the first case in this helper. As everywhere else, a wrong tag throws inside the
      // case, so no case falls through into the next one.
      case  LAYOUT_POPUPAGERESTRICTION: {
        if ("layout/popup_age_restriction_0".equals(tag)) {
          return new PopupAgeRestrictionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_age_restriction is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPBANK: {
        if ("layout/popup_bank_0".equals(tag)) {
          return new PopupBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPBASE: {
        if ("layout/popup_base_0".equals(tag)) {
          return new PopupBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_base is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPBOOSTERINFO: {
        if ("layout/popup_booster_info_0".equals(tag)) {
          return new PopupBoosterInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_booster_info is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPBOOSTERS: {
        if ("layout/popup_boosters_0".equals(tag)) {
          return new PopupBoostersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_boosters is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPBOOSTERSHELP: {
        if ("layout/popup_boosters_help_0".equals(tag)) {
          return new PopupBoostersHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_boosters_help is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPBOTTLEPASS: {
        if ("layout/popup_bottle_pass_0".equals(tag)) {
          return new PopupBottlePassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_bottle_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPBOTTLEPASSPREMIUM: {
        if ("layout/popup_bottle_pass_premium_0".equals(tag)) {
          return new PopupBottlePassPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_bottle_pass_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCHATACTIONS: {
        if ("layout/popup_chat_actions_0".equals(tag)) {
          return new PopupChatActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_chat_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCHOICE: {
        if ("layout/popup_choice_0".equals(tag)) {
          return new PopupChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCOMPLAINTS: {
        if ("layout/popup_complaints_0".equals(tag)) {
          return new PopupComplaintsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_complaints is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPDAILYBONUS: {
        if ("layout/popup_daily_bonus_0".equals(tag)) {
          return new PopupDailyBonusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_daily_bonus is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPDECORSELECTION: {
        if ("layout/popup_decor_selection_0".equals(tag)) {
          return new PopupDecorSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_decor_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPEMOJI: {
        if ("layout/popup_emoji_0".equals(tag)) {
          return new PopupEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPFEEDBACK: {
        if ("layout/popup_feedback_0".equals(tag)) {
          return new PopupFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPGENDER: {
        if ("layout/popup_gender_0".equals(tag)) {
          return new PopupGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_gender is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPGESTURELOCKED: {
        if ("layout/popup_gesture_locked_0".equals(tag)) {
          return new PopupGestureLockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_gesture_locked is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPGESTUREUNLOCKED: {
        if ("layout/popup_gesture_unlocked_0".equals(tag)) {
          return new PopupGestureUnlockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_gesture_unlocked is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPHAREMPURCHASE: {
        if ("layout/popup_harem_purchase_0".equals(tag)) {
          return new PopupHaremPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_harem_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPHEARTSBOUGHT: {
        if ("layout/popup_hearts_bought_0".equals(tag)) {
          return new PopupHeartsBoughtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_hearts_bought is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPINBOXMESSAGE: {
        if ("layout/popup_inbox_message_0".equals(tag)) {
          return new PopupInboxMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_inbox_message is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPINFO: {
        if ("layout/popup_info_0".equals(tag)) {
          return new PopupInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_info is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPINFOBIG: {
        if ("layout/popup_info_big_0".equals(tag)) {
          return new PopupInfoBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_info_big is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPITEMLOCKED: {
        if ("layout/popup_item_locked_0".equals(tag)) {
          return new PopupItemLockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_item_locked is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPKICKOUT: {
        if ("layout/popup_kickout_0".equals(tag)) {
          return new PopupKickoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_kickout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPKICKOUTHELP: {
        if ("layout/popup_kickout_help_0".equals(tag)) {
          return new PopupKickoutHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_kickout_help is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPKICKOUTINFO: {
        if ("layout/popup_kickout_info_0".equals(tag)) {
          return new PopupKickoutInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_kickout_info is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLEAGUE: {
        if ("layout/popup_league_0".equals(tag)) {
          return new PopupLeagueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_league is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLEAGUEHELP: {
        if ("layout/popup_league_help_0".equals(tag)) {
          return new PopupLeagueHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_league_help is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLEAGUEIDLE: {
        if ("layout/popup_league_idle_0".equals(tag)) {
          return new PopupLeagueIdleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_league_idle is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLEAGUELADDER: {
        if ("layout/popup_league_ladder_0".equals(tag)) {
          return new PopupLeagueLadderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_league_ladder is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLEAGUELIMITS: {
        if ("layout/popup_league_limits_0".equals(tag)) {
          return new PopupLeagueLimitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_league_limits is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLEAGUEREWARD: {
        if ("layout/popup_league_reward_0".equals(tag)) {
          return new PopupLeagueRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_league_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLEAGUEREWARDINFO: {
        if ("layout/popup_league_reward_info_0".equals(tag)) {
          return new PopupLeagueRewardInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_league_reward_info is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLEAGUEREWARDPREVIEW: {
        if ("layout/popup_league_reward_preview_0".equals(tag)) {
          return new PopupLeagueRewardPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_league_reward_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLEAGUESTARTED: {
        if ("layout/popup_league_started_0".equals(tag)) {
          return new PopupLeagueStartedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_league_started is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLEAGUEWARMUP: {
        if ("layout/popup_league_warmup_0".equals(tag)) {
          return new PopupLeagueWarmupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_league_warmup is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLEAGUEWINLOSE: {
        if ("layout/popup_league_win_lose_0".equals(tag)) {
          return new PopupLeagueWinLoseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_league_win_lose is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMENU: {
        if ("layout/popup_menu_0".equals(tag)) {
          return new PopupMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMUSICCHOICE: {
        if ("layout/popup_music_choice_0".equals(tag)) {
          return new PopupMusicChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_music_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMUSICFULL: {
        if ("layout/popup_music_full_0".equals(tag)) {
          return new PopupMusicFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_music_full is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPNEWACHIEVMENT: {
        if ("layout/popup_new_achievment_0".equals(tag)) {
          return new PopupNewAchievmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_new_achievment is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPNEWGIFT: {
        if ("layout/popup_new_gift_0".equals(tag)) {
          return new PopupNewGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_new_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPPROFILE: {
        if ("layout/popup_profile_0".equals(tag)) {
          return new PopupProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPPUTONSONG: {
        if ("layout/popup_put_on_song_0".equals(tag)) {
          return new PopupPutOnSongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_put_on_song is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPPUTONVIDEO: {
        if ("layout/popup_put_on_video_0".equals(tag)) {
          return new PopupPutOnVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_put_on_video is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPQUEUE: {
        if ("layout/popup_queue_0".equals(tag)) {
          return new PopupQueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_queue is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPRATEAPP: {
        if ("layout/popup_rate_app_0".equals(tag)) {
          return new PopupRateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_rate_app is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPREPORTPHOTO: {
        if ("layout/popup_report_photo_0".equals(tag)) {
          return new PopupReportPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_report_photo is invalid. Received: " + tag);
      }
      // This case handles id 100, the upper bound of this helper. popup_tops, at 101, is handled
      // by the next helper.
      case  LAYOUT_POPUPTOKENS: {
        if ("layout/popup_tokens_0".equals(tag)) {
          return new PopupTokensBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_tokens is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder while ids 51 to 100 are all listed above. Any other id gives
    // null here.
    return null;
  }

  /**
   * Handles local ids 101 to 136 (quotient 2). This block includes the multi-variant
   * youtube_player_layout. A mismatched tag throws, and an unlisted id yields null.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Covers popup_tops through youtube_player_side_layout, then the four ids 133 to 136. The
    // labels follow the order of the constants, though a switch does not depend on that order.
    switch(localizedLayoutId) {
      case  LAYOUT_POPUPTOPS: {
        if ("layout/popup_tops_0".equals(tag)) {
          return new PopupTopsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_tops is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPVIP: {
        if ("layout/popup_vip_0".equals(tag)) {
          return new PopupVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPVIPBOUGHT: {
        if ("layout/popup_vip_bought_0".equals(tag)) {
          return new PopupVipBoughtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_vip_bought is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWELCOME: {
        if ("layout/popup_welcome_0".equals(tag)) {
          return new PopupWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILERATINGITEM: {
        if ("layout/profile_rating_item_0".equals(tag)) {
          return new ProfileRatingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_rating_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RANDOMGAMEITEM: {
        if ("layout/random_game_item_0".equals(tag)) {
          return new RandomGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for random_game_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEDBOTTLEITEM: {
        if ("layout/scheduled_bottle_item_0".equals(tag)) {
          return new ScheduledBottleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scheduled_bottle_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEDGIFTITEM: {
        if ("layout/scheduled_gift_item_0".equals(tag)) {
          return new ScheduledGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scheduled_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHITEM: {
        if ("layout/search_item_0".equals(tag)) {
          return new SearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SONGITEM: {
        if ("layout/song_item_0".equals(tag)) {
          return new SongItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for song_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREBOTTLEPASSITEM: {
        if ("layout/store_bottle_pass_item_0".equals(tag)) {
          return new StoreBottlePassItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_bottle_pass_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREPURCHASEITEM: {
        if ("layout/store_purchase_item_0".equals(tag)) {
          return new StorePurchaseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_purchase_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREVIDEOITEM: {
        if ("layout/store_video_item_0".equals(tag)) {
          return new StoreVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREVIPITEM: {
        if ("layout/store_vip_item_0".equals(tag)) {
          return new StoreVipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_vip_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMMESSAGE: {
        if ("layout/system_message_0".equals(tag)) {
          return new SystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_TOKENSITEM: {
        if ("layout/tokens_item_0".equals(tag)) {
          return new TokensItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tokens_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPITEM: {
        if ("layout/top_item_0".equals(tag)) {
          return new TopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPPAGE: {
        if ("layout/top_page_0".equals(tag)) {
          return new TopPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_page is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPSDIVIDERITEM: {
        if ("layout/tops_divider_item_0".equals(tag)) {
          return new TopsDividerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tops_divider_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPSTIMERTOAST: {
        if ("layout/tops_timer_toast_0".equals(tag)) {
          return new TopsTimerToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tops_timer_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIALGIFTITEM: {
        if ("layout/tutorial_gift_item_0".equals(tag)) {
          return new TutorialGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VERSIONITEM: {
        if ("layout/version_item_0".equals(tag)) {
          return new VersionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for version_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOITEM: {
        if ("layout/video_item_0".equals(tag)) {
          return new VideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPACTIVEITEM: {
        if ("layout/vip_active_item_0".equals(tag)) {
          return new VipActiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_active_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPDESCRIPTION: {
        if ("layout/vip_description_0".equals(tag)) {
          return new VipDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_description is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPDESCRIPTIONITEM: {
        if ("layout/vip_description_item_0".equals(tag)) {
          return new VipDescriptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_description_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPITEM: {
        if ("layout/vip_item_0".equals(tag)) {
          return new VipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPSOONITEM: {
        if ("layout/vip_soon_item_0".equals(tag)) {
          return new VipSoonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_soon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VKFRIENDITEM: {
        if ("layout/vk_friend_item_0".equals(tag)) {
          return new VkFriendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vk_friend_item is invalid. Received: " + tag);
      }
      // youtube_player_full_width_layout has its own id, 130, and a single tag. It does not share
      // the case of youtube_player_layout, whose id is 131.
      case  LAYOUT_YOUTUBEPLAYERFULLWIDTHLAYOUT: {
        if ("layout/youtube_player_full_width_layout_0".equals(tag)) {
          return new YoutubePlayerFullWidthLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for youtube_player_full_width_layout is invalid. Received: " + tag);
      }
      // One id maps to four tags and four binding classes here. The strings differ only in their
      // folder part, so each tag matches at most one of these tests, and reordering them changes
      // nothing.
      case  LAYOUT_YOUTUBEPLAYERLAYOUT: {
        if ("layout/youtube_player_layout_0".equals(tag)) {
          return new YoutubePlayerLayoutBindingImpl(component, view);
        }
        if ("layout-sw350dp-port/youtube_player_layout_0".equals(tag)) {
          return new YoutubePlayerLayoutBindingSw350dpPortImpl(component, view);
        }
        if ("layout-sw350dp/youtube_player_layout_0".equals(tag)) {
          return new YoutubePlayerLayoutBindingSw350dpImpl(component, view);
        }
        if ("layout-port/youtube_player_layout_0".equals(tag)) {
          return new YoutubePlayerLayoutBindingPortImpl(component, view);
        }
        // A youtube_player_layout tag from any folder not listed above throws here, as does a tag
        // that belongs to another layout.
        throw new IllegalArgumentException("The tag for youtube_player_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_YOUTUBEPLAYERSIDELAYOUT: {
        if ("layout/youtube_player_side_layout_0".equals(tag)) {
          return new YoutubePlayerSideLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for youtube_player_side_layout is invalid. Received: " + tag);
      }
      // These last four cases belong to the layouts numbered after 132. Each accepts only its
      // plain layout/ tag.
      case  LAYOUT_FRAGMENTLOADING: {
        if ("layout/fragment_loading_0".equals(tag)) {
          return new FragmentLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLEAGUEPRIZE: {
        if ("layout/popup_league_prize_0".equals(tag)) {
          return new PopupLeaguePrizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_league_prize is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLEAGUEPRIZEPREVIEW: {
        if ("layout/popup_league_prize_preview_0".equals(tag)) {
          return new PopupLeaguePrizePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_league_prize_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPOKAUTH: {
        if ("layout/popup_ok_auth_0".equals(tag)) {
          return new PopupOkAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_ok_auth is invalid. Received: " + tag);
      }
    }
    // As in the other helpers, null comes back only for an id missing from this switch.
    return null;
  }

  /**
   * Returns the other mappers that this one depends on. The list holds one mapper, for the
   * androidx base adapters. A fresh list and a fresh mapper instance are created on each call, so
   * a caller that changes the returned list affects nothing held here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single entry added below, so the add does not grow the backing array.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name by reading InnerBrLookup, and the first call runs
   * that class's static block. For example, localId 4 returns "_title" and localId 296 returns
   * "title". An id with no entry, such as 326 or -1, returns null, because SparseArray.get yields
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value from sKeys is returned unchanged, so a null for a missing id passes straight to
    // the caller.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Entry point for layouts with a single root view. It returns null when layoutId is not one of
   * this mapper's layouts and throws RuntimeException when the view has no tag. Otherwise it
   * returns whatever the selected helper returns, and the helper may itself throw for a mismatched
   * tag. For example, R.layout.popup_bank gives local id 52, which selects
   * internalGetViewDataBinding1, and the tag "layout/popup_bank_0" then yields a new
   * PopupBankBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0 from SparseIntArray.get, and the next test rejects it. A hit is
    // always between 1 and 136, because those are the only values stored.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layout ids skip straight to return null without reading the tag, so a view from
    // another mapper's layout is not inspected here.
    if(localizedLayoutId > 0) {
      // The root view's tag is what tells layout variants apart. For audio_player_layout, the id
      // alone cannot choose among the four classes.
      final Object tag = view.getTag();
      // Rejecting a null tag here means the helpers never receive one, so their error messages
      // always show a real tag value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the dispatch into blocks of 50 so that no single switch method gets too large. For
      // example, id 1 gives 0/50 = 0, id 50 gives 49/50 = 0, id 51 gives 50/50 = 1, id 100 gives
      // 99/50 = 1, id 101 gives 100/50 = 2, and id 136 gives 135/50 = 2. Each id must fall in the
      // helper whose switch lists it. If ids grow past 150, quotient 3 has no case here, and those
      // layouts would quietly get null.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 go to the first helper.
        case 0:  {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 go to the second helper.
        case 1:  {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2:  {
          // Ids 101 to 136 go to the third helper.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for any quotient that has no case above.
    return null;
  }

  /**
   * Looks up the R.layout id for a root tag string, the reverse of the tag checks in the helpers.
   * It returns 0 for a null tag and for any string not in the map, matching the 0-means-unknown
   * convention that getDataBinder uses with SparseIntArray. For example,
   * "layout-port/fragment_login_0" returns R.layout.fragment_login, while
   * "layout/fragment_login_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept null as a key. The explicit test returns 0 at once and keeps a null
    // tag from triggering the load of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first active use of InnerLayoutIdLookup. The first non-null call here
    // therefore runs its static block and fills all 143 entries.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes only a non-null Integer. Unboxing a null result directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for layouts whose binding spans several root views. A null or empty array returns
   * null at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard protects the views[0] access below. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same local-id lookup as the single-view overload, so unknown layout ids skip the
    // tag test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read, and the other elements of views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root has no tag throws, just as in the single-view path.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No helper is called from this overload, so every path that does not throw ends here with
    // null.
    return null;
  }

  /**
   * Binding variable names indexed by id. Ids run from 0 to 325 without gaps, so the capacity 326
   * matches the entry count. Entry 0 is "_all". Names are in sorted order, so adding a name
   * renumbers the ids after it.
   */
  private static class InnerBrLookup {
    /**
     * As a nested static class, InnerBrLookup is initialized only when sKeys is first read. The
     * puts below therefore run on the first convertBrIdToString call, not when
     * DataBinderMapperImpl itself loads. The keys are put in ascending order 0 to 325, so each
     * insert lands at the end of the sorted key array and shifts nothing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(326);

    static {
      sKeys.put(0, "_all");
      // The underscore names take ids 0 to 5, ahead of every lowercase name, because '_' (0x5F)
      // sorts below 'a' (0x61).
      sKeys.put(1, "_description");
      sKeys.put(2, "_icon");
      sKeys.put(3, "_next");
      sKeys.put(4, "_title");
      sKeys.put(5, "_value");
      sKeys.put(6, "achieved");
      sKeys.put(7, "achievementId");
      sKeys.put(8, "achievementName");
      sKeys.put(9, "achievementTerm");
      sKeys.put(10, "achievements");
      sKeys.put(11, "achievmnt");
      sKeys.put(12, "action");
      sKeys.put(13, "actionText");
      sKeys.put(14, "actionable");
      sKeys.put(15, "activateBackground");
      sKeys.put(16, "activateText");
      sKeys.put(17, "active");
      sKeys.put(18, "activeVisible");
      sKeys.put(19, "adapter");
      sKeys.put(20, "allBoys");
      sKeys.put(21, "allGirls");
      sKeys.put(22, "allLvlsUnlocked");
      sKeys.put(23, "allPassed");
      sKeys.put(24, "allUnlocked");
      sKeys.put(25, "alpha");
      sKeys.put(26, "audioModel");
      sKeys.put(27, "authorizer");
      sKeys.put(28, "available");
      sKeys.put(29, "availableRewards");
      sKeys.put(30, "background");
      sKeys.put(31, "bigRollAngle");
      sKeys.put(32, "blockedUsers");
      sKeys.put(33, "bonusClaimed");
      sKeys.put(34, "bonusHearts");
      sKeys.put(35, "bonusText");
      sKeys.put(36, "bonusValue");
      sKeys.put(37, "boosterInfoItemModel");
      sKeys.put(38, "boosterInfoModel");
      sKeys.put(39, "boosterViewModel");
      sKeys.put(40, "bottlePassInfo");
      sKeys.put(41, "bottlePassPremium");
      sKeys.put(42, "bottlePassScore");
      sKeys.put(43, "bottlePassState");
      sKeys.put(44, "buttonActive");
      sKeys.put(45, "buttonLeftText");
      sKeys.put(46, "buttonMiddleText");
      sKeys.put(47, "buttonRightText");
      sKeys.put(48, "buttonText");
      sKeys.put(49, "buyButtonVisible");
      sKeys.put(50, "cancelText");
      sKeys.put(51, "category");
      sKeys.put(52, "chatHintRotation");
      sKeys.put(53, "chatHintY");
      sKeys.put(54, "chatMessage");
      sKeys.put(55, "chatModel");
      sKeys.put(56, "chatPointerText");
      sKeys.put(57, "chest");
      sKeys.put(58, "chestDescription");
      sKeys.put(59, "claimedVisibility");
      sKeys.put(60, "clicker");
      sKeys.put(61, "collectable");
      sKeys.put(62, "collected");
      sKeys.put(63, "congratulations");
      sKeys.put(64, "contact");
      sKeys.put(65, "content");
      sKeys.put(66, "contentModel");
      sKeys.put(67, "continueButtonText");
      sKeys.put(68, "counterHas");
      sKeys.put(69, "counterIcon");
      sKeys.put(70, "counterNeed");
      sKeys.put(71, "counterVisibility");
      sKeys.put(72, "currentlyUsed");
      sKeys.put(73, "daily");
      sKeys.put(74, "data");
      sKeys.put(75, "dayKey");
      sKeys.put(76, "dayNumber");
      sKeys.put(77, "decors");
      sKeys.put(78, "desc");
      // desc_message comes before description because their fifth characters differ, and '_' is
      // below 'r'.
      sKeys.put(79, "desc_message");
      sKeys.put(80, "description");
      sKeys.put(81, "descriptionText");
      sKeys.put(82, "descriptionTopMargin");
      sKeys.put(83, "djId");
      sKeys.put(84, "djLevel");
      sKeys.put(85, "djPhoto");
      sKeys.put(86, "djScore");
      sKeys.put(87, "downAchieved");
      sKeys.put(88, "downScroller");
      sKeys.put(89, "edgeItem");
      sKeys.put(90, "emojiActions");
      sKeys.put(91, "empty");
      sKeys.put(92, "endTime");
      sKeys.put(93, "fabMove");
      sKeys.put(94, "favorite");
      sKeys.put(95, "finishMs");
      sKeys.put(96, "finishPointerRotation");
      sKeys.put(97, "finishPointerTextRotation");
      sKeys.put(98, "finished");
      sKeys.put(99, "finishedVisible");
      sKeys.put(100, "frame");
      sKeys.put(101, "freeClaimed");
      sKeys.put(102, "freeKickTimerText");
      sKeys.put(103, "freeReward");
      sKeys.put(104, "friend");
      sKeys.put(105, "game");
      sKeys.put(106, "gameId");
      sKeys.put(107, "gameState");
      sKeys.put(108, "ges");
      sKeys.put(109, "gestureStoreData");
      sKeys.put(110, "gestures");
      sKeys.put(111, "gift");
      sKeys.put(112, "giftPointerRotation");
      sKeys.put(113, "giftPointerTextRotation");
      sKeys.put(114, "gold");
      sKeys.put(115, "goods");
      sKeys.put(116, "haremPrice");
      sKeys.put(117, "haremPurchase");
      sKeys.put(118, "hasNewAchievements");
      sKeys.put(119, "headerActionListener");
      sKeys.put(120, "headerActionRes");
      sKeys.put(121, "headerActionRippleColorRes");
      sKeys.put(122, "headerActionTintColorRes");
      sKeys.put(123, "headlineMove");
      sKeys.put(124, "heart");
      sKeys.put(125, "heartAlpha");
      sKeys.put(126, "heartTranslationX");
      sKeys.put(127, "heartTranslationY");
      sKeys.put(128, "heartsInChestText");
      sKeys.put(129, "icon");
      sKeys.put(130, "iconPadding");
      sKeys.put(131, "iconScale");
      sKeys.put(132, "image");
      sKeys.put(133, "imageBackground");
      sKeys.put(134, "imageFilter");
      sKeys.put(135, "imageRes");
      sKeys.put(136, "imageSize");
      sKeys.put(137, "imageTopMargin");
      sKeys.put(138, "imageUrl");
      sKeys.put(139, "images");
      sKeys.put(140, "img");
      sKeys.put(141, "imgTransformation");
      sKeys.put(142, "incomingHearts");
      sKeys.put(143, "info");
      sKeys.put(144, "infoText");
      sKeys.put(145, "infoTitle");
      sKeys.put(146, "interval");
      // isActive, isBgOn, isInputPulsarVisible and isNew are ordered by their third character, 'A'
      // < 'B' < 'I' < 'N', since uppercase letters have lower codes than lowercase ones. All four
      // come before item because 's' < 't'.
      sKeys.put(147, "isActive");
      sKeys.put(148, "isBgOn");
      sKeys.put(149, "isInputPulsarVisible");
      sKeys.put(150, "isNew");
      sKeys.put(151, "item");
      sKeys.put(152, "itemText");
      sKeys.put(153, "kickoutButtonResource");
      sKeys.put(154, "kickoutFreeIndicatorEnabled");
      sKeys.put(155, "kickoutFreeProgressVisible");
      sKeys.put(156, "kiss");
      sKeys.put(157, "kissFireBoosters");
      sKeys.put(158, "kissQuestion");
      sKeys.put(159, "kissTimeout");
      sKeys.put(160, "kissersSeats");
      sKeys.put(161, "kissesLim");
      sKeys.put(162, "kissesScore");
      sKeys.put(163, "label");
      sKeys.put(164, "league");
      // league5Boosters sorts right after league and before leagueInfo, because the digit '5'
      // (0x35) is below 'I' (0x49).
      sKeys.put(165, "league5Boosters");
      sKeys.put(166, "leagueInfo");
      sKeys.put(167, "leagueKiss2xBoosters");
      sKeys.put(168, "leagueKiss2xUpto");
      sKeys.put(169, "leagueKissLim10Boosters");
      sKeys.put(170, "leagueModel");
      sKeys.put(171, "leagueState");
      sKeys.put(172, "leagueUsers");
      sKeys.put(173, "leaguer");
      sKeys.put(174, "leftButtonDisabledColorRes");
      sKeys.put(175, "leftButtonDisabledStrokeColor");
      sKeys.put(176, "leftButtonDisabledTextColor");
      sKeys.put(177, "leftButtonEnabled");
      sKeys.put(178, "leftButtonEnabledColorRes");
      sKeys.put(179, "leftButtonEnabledStrokeColor");
      sKeys.put(180, "leftButtonEnabledTextColor");
      sKeys.put(181, "leftButtonListener");
      sKeys.put(182, "leftButtonRippleColor");
      sKeys.put(183, "leftButtonStrokeWidthDp");
      sKeys.put(184, "level");
      sKeys.put(185, "levels");
      sKeys.put(186, "levelsPassed");
      sKeys.put(187, "limit");
      sKeys.put(188, "limitNotify");
      sKeys.put(189, "loading");
      sKeys.put(190, "locked");
      sKeys.put(191, "lockedItemModel");
      sKeys.put(192, "lose");
      sKeys.put(193, "luckyAlpha");
      sKeys.put(194, "luckyScale");
      sKeys.put(195, "maxLevel");
      sKeys.put(196, "maxProgressFree");
      sKeys.put(197, "maxProgressPaid");
      sKeys.put(198, "maxScore");
      sKeys.put(199, "middleButtonDisabledColorRes");
      sKeys.put(200, "middleButtonDisabledStrokeColor");
      sKeys.put(201, "middleButtonDisabledTextColor");
      sKeys.put(202, "middleButtonEnabled");
      sKeys.put(203, "middleButtonEnabledColorRes");
      sKeys.put(204, "middleButtonEnabledStrokeColor");
      sKeys.put(205, "middleButtonEnabledTextColor");
      sKeys.put(206, "middleButtonListener");
      sKeys.put(207, "middleButtonRippleColor");
      sKeys.put(208, "middleButtonStrokeWidthDp");
      sKeys.put(209, "mode");
      sKeys.put(210, "model");
      sKeys.put(211, "move");
      sKeys.put(212, "moveX");
      sKeys.put(213, "moveY");
      sKeys.put(214, "name");
      sKeys.put(215, "newMessages");
      sKeys.put(216, "nextAction");
      sKeys.put(217, "nextBackground");
      sKeys.put(218, "nextLvlText");
      sKeys.put(219, "onTable");
      sKeys.put(220, "option");
      sKeys.put(221, "optionalAction");
      sKeys.put(222, "own");
      sKeys.put(223, "ownInfo");
      sKeys.put(224, "paidClaimed");
      sKeys.put(225, "photoUrl");
      sKeys.put(226, "playerHolder");
      sKeys.put(227, "playerModel");
      sKeys.put(228, "playing");
      sKeys.put(229, "popupModel");
      sKeys.put(230, "popups");
      sKeys.put(231, "premium");
      sKeys.put(232, "premiumFrameBackground");
      sKeys.put(233, "premiumFrameSize");
      sKeys.put(234, "premiumLeftIndent");
      sKeys.put(235, "premiumReward");
      sKeys.put(236, "premiumText");
      sKeys.put(237, "premiumVisible");
      sKeys.put(238, "prevMaxScore");
      sKeys.put(239, "previewPlayer");
      sKeys.put(240, "price");
      sKeys.put(241, "priceInfoText");
      sKeys.put(242, "profile");
      sKeys.put(243, "profileUtils");
      sKeys.put(244, "progress");
      sKeys.put(245, "progressFree");
      sKeys.put(246, "progressPaid");
      sKeys.put(247, "purchasable");
      sKeys.put(248, "purchasedVisible");
      sKeys.put(249, "queue");
      sKeys.put(250, "rank");
      // A name sorts before every longer name it is a prefix of, as the sequence rank, rankText,
      // rankTextVisible shows.
      sKeys.put(251, "rankText");
      sKeys.put(252, "rankTextVisible");
      sKeys.put(253, "rating");
      sKeys.put(254, "ratingsExpanded");
      sKeys.put(255, "receiver");
      sKeys.put(256, "refuseSlapBoosters");
      sKeys.put(257, "resetMs");
      sKeys.put(258, "rewardedVideoCooldown");
      sKeys.put(259, "rightButtonDisabledColorRes");
      sKeys.put(260, "rightButtonDisabledStrokeColor");
      sKeys.put(261, "rightButtonDisabledTextColor");
      sKeys.put(262, "rightButtonEnabled");
      sKeys.put(263, "rightButtonEnabledColorRes");
      sKeys.put(264, "rightButtonEnabledStrokeColor");
      sKeys.put(265, "rightButtonEnabledTextColor");
      sKeys.put(266, "rightButtonListener");
      sKeys.put(267, "rightButtonRippleColor");
      sKeys.put(268, "rightButtonStrokeWidthDp");
      sKeys.put(269, "rotation");
      sKeys.put(270, "runningOrAnnounce");
      sKeys.put(271, "scale");
      sKeys.put(272, "score");
      sKeys.put(273, "scoreText");
      sKeys.put(274, "scoreTextColor");
      sKeys.put(275, "search");
      sKeys.put(276, "searchRequest");
      sKeys.put(277, "selected");
      sKeys.put(278, "selectedProfile");
      sKeys.put(279, "shadeVisible");
      sKeys.put(280, "shareVisibility");
      sKeys.put(281, "song");
      sKeys.put(282, "songId");
      sKeys.put(283, "startMs");
      sKeys.put(284, "statusExpanded");
      sKeys.put(285, "step");
      sKeys.put(286, "stone");
      sKeys.put(287, "storeHeartModel");
      sKeys.put(288, "storeImage");
      sKeys.put(289, "tab");
      sKeys.put(290, "tabIndex");
      sKeys.put(291, "table");
      sKeys.put(292, "text");
      sKeys.put(293, "timer");
      sKeys.put(294, "timerAlpha");
      sKeys.put(295, "timerText");
      sKeys.put(296, "title");
      sKeys.put(297, "titleColor");
      sKeys.put(298, "tokenVipMs");
      sKeys.put(299, "tokens");
      sKeys.put(300, "tokensVipAvailable");
      sKeys.put(301, "top");
      sKeys.put(302, "topsModel");
      sKeys.put(303, "totalKisses");
      sKeys.put(304, "translateVisible");
      sKeys.put(305, "unlock");
      sKeys.put(306, "upAchieved");
      sKeys.put(307, "upScroller");
      sKeys.put(308, "url");
      sKeys.put(309, "userChangeAlpha");
      sKeys.put(310, "userChangeName");
      sKeys.put(311, "userChangeScale");
      sKeys.put(312, "userChangeTranslationX");
      sKeys.put(313, "userLinkUtils");
      sKeys.put(314, "video");
      sKeys.put(315, "videoData");
      sKeys.put(316, "videoModel");
      sKeys.put(317, "vip");
      sKeys.put(318, "welcomeBonusTimeLeft");
      sKeys.put(319, "willShare");
      // win ends the run of names in character order, which covers ids 0 to 320.
      sKeys.put(320, "win");
      // Ids 321 to 325 do not follow that order. achv, chatActions, lvlup, message and status
      // would sort among the earlier names but are placed after win instead. convertBrIdToString
      // reads by id, so their position does not change any lookup. It does mean that the rule that
      // inserting a name renumbers later ids does not describe these five.
      sKeys.put(321, "achv");
      sKeys.put(322, "chatActions");
      sKeys.put(323, "lvlup");
      sKeys.put(324, "message");
      // 325 is the highest id, which gives 326 entries in all.
      sKeys.put(325, "status");
    }
  }

  /**
   * Tag-to-layout map used by getLayoutId. It holds 143 entries: one per layout (136), plus the 3
   * extra audio_player_layout variants, the 1 extra fragment_login variant and the 3 extra
   * youtube_player_layout variants. Several tags map to the same R.layout id. Each tag here must
   * equal a string accepted by the matching switch case, or getLayoutId and getDataBinder will
   * disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Like InnerBrLookup, this nested class is initialized on first access, here the first
     * non-null getLayoutId call. With HashMap's default load factor of 0.75, the requested
     * capacity 143 rounds up to a 256-slot table whose resize threshold is 192, so the 143 puts
     * below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(143);

    static {
      // Each key is a tag string exactly as a root view carries it, and each value is an R.layout
      // id. The keys are distinct, so no put overwrites another. For example,
      // "layout/achievement_item_0" maps to R.layout.achievement_item, whose local id is 1.
      sKeys.put("layout/achievement_item_0", R.layout.achievement_item);
      sKeys.put("layout/action_message_0", R.layout.action_message);
      sKeys.put("layout/activity_navigation_0", R.layout.activity_navigation);
      sKeys.put("layout/audio_player_full_width_layout_0", R.layout.audio_player_full_width_layout);
      // There are four keys for audio_player_layout, one per folder, all with the same value.
      // getLayoutId therefore returns R.layout.audio_player_layout for any of them, and
      // getDataBinder then picks the class from the same tag.
      sKeys.put("layout/audio_player_layout_0", R.layout.audio_player_layout);
      sKeys.put("layout-port/audio_player_layout_0", R.layout.audio_player_layout);
      sKeys.put("layout-sw350dp/audio_player_layout_0", R.layout.audio_player_layout);
      sKeys.put("layout-sw350dp-port/audio_player_layout_0", R.layout.audio_player_layout);
      sKeys.put("layout/audio_player_side_layout_0", R.layout.audio_player_side_layout);
      sKeys.put("layout/bonus_day_0", R.layout.bonus_day);
      sKeys.put("layout/booster_header_item_0", R.layout.booster_header_item);
      sKeys.put("layout/booster_help_item_0", R.layout.booster_help_item);
      sKeys.put("layout/booster_item_0", R.layout.booster_item);
      sKeys.put("layout/booster_prize_item_0", R.layout.booster_prize_item);
      sKeys.put("layout/bottle_pass_base_item_0", R.layout.bottle_pass_base_item);
      sKeys.put("layout/bottle_pass_booster_prize_0", R.layout.bottle_pass_booster_prize);
      sKeys.put("layout/bottle_pass_chest_item_0", R.layout.bottle_pass_chest_item);
      sKeys.put("layout/bottle_pass_level_item_0", R.layout.bottle_pass_level_item);
      sKeys.put("layout/bottle_pass_premium_reward_item_0", R.layout.bottle_pass_premium_reward_item);
      sKeys.put("layout/chat_message_0", R.layout.chat_message);
      sKeys.put("layout/contact_us_item_0", R.layout.contact_us_item);
      sKeys.put("layout/content_achievements_0", R.layout.content_achievements);
      sKeys.put("layout/content_generic_0", R.layout.content_generic);
      sKeys.put("layout/content_gestures_0", R.layout.content_gestures);
      sKeys.put("layout/content_gifts_plain_0", R.layout.content_gifts_plain);
      sKeys.put("layout/content_youtubes_0", R.layout.content_youtubes);
      sKeys.put("layout/decor_item_0", R.layout.decor_item);
      sKeys.put("layout/fly_heart_0", R.layout.fly_heart);
      // The two fragment_login tags likewise share one value, R.layout.fragment_login.
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout-port/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_table_0", R.layout.fragment_table);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/game_item_0", R.layout.game_item);
      sKeys.put("layout/gesture_item_0", R.layout.gesture_item);
      sKeys.put("layout/gift_item_0", R.layout.gift_item);
      sKeys.put("layout/google_subscription_bottom_0", R.layout.google_subscription_bottom);
      sKeys.put("layout/header_game_item_0", R.layout.header_game_item);
      sKeys.put("layout/item_kickout_message_0", R.layout.item_kickout_message);
      sKeys.put("layout/items_container_0", R.layout.items_container);
      sKeys.put("layout/items_holder_template_0", R.layout.items_holder_template);
      sKeys.put("layout/layout_bottle_pass_prize_0", R.layout.layout_bottle_pass_prize);
      sKeys.put("layout/layout_drawer_headline_0", R.layout.layout_drawer_headline);
      sKeys.put("layout/layout_league_prizes_0", R.layout.layout_league_prizes);
      sKeys.put("layout/league_booster_item_0", R.layout.league_booster_item);
      sKeys.put("layout/league_help_page2_0", R.layout.league_help_page2);
      sKeys.put("layout/league_info_item_0", R.layout.league_info_item);
      sKeys.put("layout/league_item_0", R.layout.league_item);
      sKeys.put("layout/league_main_item_0", R.layout.league_main_item);
      sKeys.put("layout/league_prize_gift_0", R.layout.league_prize_gift);
      sKeys.put("layout/leagues_ladder_item_0", R.layout.leagues_ladder_item);
      sKeys.put("layout/login_option_item_0", R.layout.login_option_item);
      sKeys.put("layout/misc_item_0", R.layout.misc_item);
      sKeys.put("layout/option_item_0", R.layout.option_item);
      sKeys.put("layout/popup_achievment_info_0", R.layout.popup_achievment_info);
      sKeys.put("layout/popup_age_restriction_0", R.layout.popup_age_restriction);
      sKeys.put("layout/popup_bank_0", R.layout.popup_bank);
      sKeys.put("layout/popup_base_0", R.layout.popup_base);
      sKeys.put("layout/popup_booster_info_0", R.layout.popup_booster_info);
      sKeys.put("layout/popup_boosters_0", R.layout.popup_boosters);
      sKeys.put("layout/popup_boosters_help_0", R.layout.popup_boosters_help);
      sKeys.put("layout/popup_bottle_pass_0", R.layout.popup_bottle_pass);
      sKeys.put("layout/popup_bottle_pass_premium_0", R.layout.popup_bottle_pass_premium);
      sKeys.put("layout/popup_chat_actions_0", R.layout.popup_chat_actions);
      sKeys.put("layout/popup_choice_0", R.layout.popup_choice);
      sKeys.put("layout/popup_complaints_0", R.layout.popup_complaints);
      sKeys.put("layout/popup_daily_bonus_0", R.layout.popup_daily_bonus);
      sKeys.put("layout/popup_decor_selection_0", R.layout.popup_decor_selection);
      sKeys.put("layout/popup_emoji_0", R.layout.popup_emoji);
      sKeys.put("layout/popup_feedback_0", R.layout.popup_feedback);
      sKeys.put("layout/popup_gender_0", R.layout.popup_gender);
      sKeys.put("layout/popup_gesture_locked_0", R.layout.popup_gesture_locked);
      sKeys.put("layout/popup_gesture_unlocked_0", R.layout.popup_gesture_unlocked);
      sKeys.put("layout/popup_harem_purchase_0", R.layout.popup_harem_purchase);
      sKeys.put("layout/popup_hearts_bought_0", R.layout.popup_hearts_bought);
      sKeys.put("layout/popup_inbox_message_0", R.layout.popup_inbox_message);
      sKeys.put("layout/popup_info_0", R.layout.popup_info);
      sKeys.put("layout/popup_info_big_0", R.layout.popup_info_big);
      sKeys.put("layout/popup_item_locked_0", R.layout.popup_item_locked);
      sKeys.put("layout/popup_kickout_0", R.layout.popup_kickout);
      sKeys.put("layout/popup_kickout_help_0", R.layout.popup_kickout_help);
      sKeys.put("layout/popup_kickout_info_0", R.layout.popup_kickout_info);
      sKeys.put("layout/popup_league_0", R.layout.popup_league);
      sKeys.put("layout/popup_league_help_0", R.layout.popup_league_help);
      sKeys.put("layout/popup_league_idle_0", R.layout.popup_league_idle);
      sKeys.put("layout/popup_league_ladder_0", R.layout.popup_league_ladder);
      sKeys.put("layout/popup_league_limits_0", R.layout.popup_league_limits);
      sKeys.put("layout/popup_league_reward_0", R.layout.popup_league_reward);
      sKeys.put("layout/popup_league_reward_info_0", R.layout.popup_league_reward_info);
      sKeys.put("layout/popup_league_reward_preview_0", R.layout.popup_league_reward_preview);
      sKeys.put("layout/popup_league_started_0", R.layout.popup_league_started);
      sKeys.put("layout/popup_league_warmup_0", R.layout.popup_league_warmup);
      sKeys.put("layout/popup_league_win_lose_0", R.layout.popup_league_win_lose);
      sKeys.put("layout/popup_menu_0", R.layout.popup_menu);
      sKeys.put("layout/popup_music_choice_0", R.layout.popup_music_choice);
      sKeys.put("layout/popup_music_full_0", R.layout.popup_music_full);
      sKeys.put("layout/popup_new_achievment_0", R.layout.popup_new_achievment);
      sKeys.put("layout/popup_new_gift_0", R.layout.popup_new_gift);
      sKeys.put("layout/popup_profile_0", R.layout.popup_profile);
      sKeys.put("layout/popup_put_on_song_0", R.layout.popup_put_on_song);
      sKeys.put("layout/popup_put_on_video_0", R.layout.popup_put_on_video);
      sKeys.put("layout/popup_queue_0", R.layout.popup_queue);
      sKeys.put("layout/popup_rate_app_0", R.layout.popup_rate_app);
      sKeys.put("layout/popup_report_photo_0", R.layout.popup_report_photo);
      sKeys.put("layout/popup_tokens_0", R.layout.popup_tokens);
      sKeys.put("layout/popup_tops_0", R.layout.popup_tops);
      sKeys.put("layout/popup_vip_0", R.layout.popup_vip);
      sKeys.put("layout/popup_vip_bought_0", R.layout.popup_vip_bought);
      sKeys.put("layout/popup_welcome_0", R.layout.popup_welcome);
      sKeys.put("layout/profile_rating_item_0", R.layout.profile_rating_item);
      sKeys.put("layout/random_game_item_0", R.layout.random_game_item);
      sKeys.put("layout/scheduled_bottle_item_0", R.layout.scheduled_bottle_item);
      sKeys.put("layout/scheduled_gift_item_0", R.layout.scheduled_gift_item);
      sKeys.put("layout/search_item_0", R.layout.search_item);
      sKeys.put("layout/song_item_0", R.layout.song_item);
      sKeys.put("layout/store_bottle_pass_item_0", R.layout.store_bottle_pass_item);
      sKeys.put("layout/store_purchase_item_0", R.layout.store_purchase_item);
      sKeys.put("layout/store_video_item_0", R.layout.store_video_item);
      sKeys.put("layout/store_vip_item_0", R.layout.store_vip_item);
      sKeys.put("layout/system_message_0", R.layout.system_message);
      sKeys.put("layout/tokens_item_0", R.layout.tokens_item);
      sKeys.put("layout/top_item_0", R.layout.top_item);
      sKeys.put("layout/top_page_0", R.layout.top_page);
      sKeys.put("layout/tops_divider_item_0", R.layout.tops_divider_item);
      sKeys.put("layout/tops_timer_toast_0", R.layout.tops_timer_toast);
      sKeys.put("layout/tutorial_gift_item_0", R.layout.tutorial_gift_item);
      sKeys.put("layout/version_item_0", R.layout.version_item);
      sKeys.put("layout/video_item_0", R.layout.video_item);
      sKeys.put("layout/vip_active_item_0", R.layout.vip_active_item);
      sKeys.put("layout/vip_description_0", R.layout.vip_description);
      sKeys.put("layout/vip_description_item_0", R.layout.vip_description_item);
      sKeys.put("layout/vip_item_0", R.layout.vip_item);
      sKeys.put("layout/vip_soon_item_0", R.layout.vip_soon_item);
      sKeys.put("layout/vk_friend_item_0", R.layout.vk_friend_item);
      sKeys.put("layout/youtube_player_full_width_layout_0", R.layout.youtube_player_full_width_layout);
      // These are youtube_player_layout's four tags, put in the same order as the tests in its
      // switch case. The order inside a HashMap does not matter; what matters is that each string
      // equals one of those tests.
      sKeys.put("layout/youtube_player_layout_0", R.layout.youtube_player_layout);
      sKeys.put("layout-sw350dp-port/youtube_player_layout_0", R.layout.youtube_player_layout);
      sKeys.put("layout-sw350dp/youtube_player_layout_0", R.layout.youtube_player_layout);
      sKeys.put("layout-port/youtube_player_layout_0", R.layout.youtube_player_layout);
      sKeys.put("layout/youtube_player_side_layout_0", R.layout.youtube_player_side_layout);
      // The four layouts numbered 133 to 136 close the map, each with a single plain layout/ tag
      // that matches its case in internalGetViewDataBinding2.
      sKeys.put("layout/fragment_loading_0", R.layout.fragment_loading);
      sKeys.put("layout/popup_league_prize_0", R.layout.popup_league_prize);
      sKeys.put("layout/popup_league_prize_preview_0", R.layout.popup_league_prize_preview);
      sKeys.put("layout/popup_ok_auth_0", R.layout.popup_ok_auth);
    }
  }
}
