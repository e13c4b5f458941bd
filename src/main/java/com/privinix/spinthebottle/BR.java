package com.privinix.spinthebottle;

/**
 * Holds integer property ids, one per name, sorted alphabetically and numbered densely from 0 to
 * 320 with no gaps or repeats (five late names follow as 321 to 325). Each id must stay unique because callers compare ids to tell
 * properties apart. These are compile-time constants, so every class using them copies the numbers
 * in at compile time. Any renumbering therefore needs all users recompiled together, or old and
 * new numbers will disagree.
 */
public class BR {
  /**
   * Id 0 is the data binding wildcard: notifying with it marks every property of the observable as
   * changed, not one named property. No other name may take 0.
   */
  public static final int _all = 0;
  
  /**
   * Names with a leading underscore sort before the letters, which is why they take the lowest ids
   * after the wildcard.
   */
  public static final int _description = 1;
  
  public static final int _icon = 2;
  
  public static final int _next = 3;
  
  public static final int _title = 4;
  
  public static final int _value = 5;
  
  public static final int achieved = 6;
  
  public static final int achievementId = 7;
  
  public static final int achievementName = 8;
  
  public static final int achievementTerm = 9;
  
  public static final int achievements = 10;
  
  /**
   * Spelled as it stands and distinct from achievements at 10. Renaming it changes the key callers
   * use, not just its spelling.
   */
  public static final int achievmnt = 11;
  
  public static final int action = 12;
  
  public static final int actionText = 13;
  
  public static final int actionable = 14;
  
  public static final int activateBackground = 15;
  
  public static final int activateText = 16;
  
  public static final int active = 17;
  
  public static final int activeVisible = 18;
  
  public static final int adapter = 19;
  
  public static final int allBoys = 20;
  
  public static final int allGirls = 21;
  
  public static final int allLvlsUnlocked = 22;
  
  public static final int allPassed = 23;
  
  public static final int allUnlocked = 24;
  
  public static final int alpha = 25;
  
  public static final int audioModel = 26;
  
  public static final int authorizer = 27;
  
  public static final int available = 28;
  
  public static final int availableRewards = 29;
  
  public static final int background = 30;
  
  public static final int bigRollAngle = 31;
  
  /**
   * desc, desc_message and description are three separate ids, 78, 79 and 80. Code notifying one
   * does not refresh bindings on the others.
   */
  public static final int blockedUsers = 32;
  
  public static final int bonusClaimed = 33;
  
  public static final int bonusHearts = 34;
  
  public static final int bonusText = 35;
  
  public static final int bonusValue = 36;
  
  public static final int boosterInfoItemModel = 37;
  
  public static final int boosterInfoModel = 38;
  
  public static final int boosterViewModel = 39;
  
  public static final int bottlePassInfo = 40;
  
  public static final int bottlePassPremium = 41;
  
  public static final int bottlePassScore = 42;
  
  public static final int bottlePassState = 43;
  
  public static final int buttonActive = 44;
  
  public static final int buttonLeftText = 45;
  
  public static final int buttonMiddleText = 46;
  
  public static final int buttonRightText = 47;
  
  public static final int buttonText = 48;
  
  public static final int buyButtonVisible = 49;
  
  public static final int cancelText = 50;
  
  public static final int category = 51;
  
  public static final int chatHintRotation = 52;
  
  public static final int chatHintY = 53;
  
  public static final int chatMessage = 54;
  
  public static final int chatModel = 55;
  
  public static final int chatPointerText = 56;
  
  public static final int chest = 57;
  
  public static final int chestDescription = 58;
  
  public static final int claimedVisibility = 59;
  
  public static final int clicker = 60;
  
  public static final int collectable = 61;
  
  public static final int collected = 62;
  
  public static final int congratulations = 63;
  
  public static final int contact = 64;
  
  public static final int content = 65;
  
  public static final int contentModel = 66;
  
  public static final int continueButtonText = 67;
  
  /**
   * Ids follow name order, so adding a name such as counterAll here would shift counterHas and
   * every later id up by one. For example, win would move from 320 to 321.
   */
  public static final int counterHas = 68;

  public static final int counterIcon = 69;

  public static final int counterNeed = 70;

  public static final int counterVisibility = 71;
  
  public static final int currentlyUsed = 72;
  
  public static final int daily = 73;
  
  public static final int data = 74;
  
  public static final int dayKey = 75;
  
  public static final int dayNumber = 76;
  
  public static final int decors = 77;
  
  public static final int desc = 78;
  
  public static final int desc_message = 79;
  
  public static final int description = 80;
  
  public static final int descriptionText = 81;
  
  public static final int descriptionTopMargin = 82;
  
  public static final int djId = 83;
  
  public static final int djLevel = 84;
  
  public static final int djPhoto = 85;
  
  public static final int djScore = 86;
  
  public static final int downAchieved = 87;
  
  public static final int downScroller = 88;
  
  public static final int edgeItem = 89;
  
  public static final int emojiActions = 90;
  
  public static final int empty = 91;
  
  public static final int endTime = 92;
  
  public static final int fabMove = 93;
  
  public static final int favorite = 94;
  
  public static final int finishMs = 95;
  
  public static final int finishPointerRotation = 96;
  
  public static final int finishPointerTextRotation = 97;
  
  public static final int finished = 98;
  
  public static final int finishedVisible = 99;
  
  public static final int frame = 100;
  
  public static final int freeClaimed = 101;
  
  public static final int freeKickTimerText = 102;
  
  public static final int freeReward = 103;
  
  public static final int friend = 104;
  
  public static final int game = 105;
  
  public static final int gameId = 106;
  
  public static final int gameState = 107;
  
  /**
   * Short names like ges and img are ordinary keys here. Their ids, 108 and 140, mean nothing
   * beyond their position in the sorted list.
   */
  public static final int ges = 108;
  
  public static final int gestureStoreData = 109;
  
  public static final int gestures = 110;
  
  public static final int gift = 111;
  
  public static final int giftPointerRotation = 112;
  
  public static final int giftPointerTextRotation = 113;
  
  public static final int gold = 114;
  
  public static final int goods = 115;
  
  public static final int haremPrice = 116;
  
  public static final int haremPurchase = 117;
  
  public static final int hasNewAchievements = 118;
  
  public static final int headerActionListener = 119;
  
  public static final int headerActionRes = 120;
  
  public static final int headerActionRippleColorRes = 121;
  
  public static final int headerActionTintColorRes = 122;
  
  public static final int headlineMove = 123;
  
  public static final int heart = 124;
  
  public static final int heartAlpha = 125;
  
  public static final int heartTranslationX = 126;
  
  public static final int heartTranslationY = 127;
  
  public static final int heartsInChestText = 128;
  
  public static final int icon = 129;
  
  public static final int iconPadding = 130;
  
  public static final int iconScale = 131;
  
  public static final int image = 132;
  
  public static final int imageBackground = 133;
  
  public static final int imageFilter = 134;
  
  public static final int imageRes = 135;
  
  public static final int imageSize = 136;
  
  public static final int imageTopMargin = 137;
  
  public static final int imageUrl = 138;
  
  public static final int images = 139;
  
  public static final int img = 140;
  
  public static final int imgTransformation = 141;
  
  public static final int incomingHearts = 142;
  
  public static final int info = 143;
  
  public static final int infoText = 144;
  
  public static final int infoTitle = 145;
  
  public static final int interval = 146;
  
  public static final int isActive = 147;
  
  public static final int isBgOn = 148;
  
  public static final int isInputPulsarVisible = 149;
  
  public static final int isNew = 150;
  
  public static final int item = 151;
  
  public static final int itemText = 152;
  
  public static final int kickoutButtonResource = 153;
  
  public static final int kickoutFreeIndicatorEnabled = 154;
  
  public static final int kickoutFreeProgressVisible = 155;
  
  public static final int kiss = 156;
  
  public static final int kissFireBoosters = 157;
  
  public static final int kissQuestion = 158;
  
  public static final int kissTimeout = 159;
  
  public static final int kissersSeats = 160;
  
  public static final int kissesLim = 161;
  
  public static final int kissesScore = 162;
  
  public static final int label = 163;
  
  public static final int league = 164;
  
  public static final int league5Boosters = 165;
  
  public static final int leagueInfo = 166;
  
  public static final int leagueKiss2xBoosters = 167;
  
  public static final int leagueKiss2xUpto = 168;
  
  public static final int leagueKissLim10Boosters = 169;
  
  public static final int leagueModel = 170;
  
  public static final int leagueState = 171;
  
  public static final int leagueUsers = 172;
  
  public static final int leaguer = 173;
  
  public static final int leftButtonDisabledColorRes = 174;
  
  public static final int leftButtonDisabledStrokeColor = 175;
  
  public static final int leftButtonDisabledTextColor = 176;
  
  public static final int leftButtonEnabled = 177;
  
  public static final int leftButtonEnabledColorRes = 178;
  
  public static final int leftButtonEnabledStrokeColor = 179;
  
  public static final int leftButtonEnabledTextColor = 180;
  
  public static final int leftButtonListener = 181;
  
  public static final int leftButtonRippleColor = 182;
  
  public static final int leftButtonStrokeWidthDp = 183;
  
  public static final int level = 184;
  
  public static final int levels = 185;
  
  public static final int levelsPassed = 186;
  
  public static final int limit = 187;
  
  public static final int limitNotify = 188;
  
  public static final int loading = 189;
  
  public static final int locked = 190;
  
  public static final int lockedItemModel = 191;
  
  public static final int lose = 192;
  
  public static final int luckyAlpha = 193;
  
  public static final int luckyScale = 194;
  
  public static final int maxLevel = 195;
  
  public static final int maxProgressFree = 196;
  
  public static final int maxProgressPaid = 197;
  
  public static final int maxScore = 198;
  
  public static final int middleButtonDisabledColorRes = 199;
  
  public static final int middleButtonDisabledStrokeColor = 200;
  
  public static final int middleButtonDisabledTextColor = 201;
  
  public static final int middleButtonEnabled = 202;
  
  public static final int middleButtonEnabledColorRes = 203;
  
  public static final int middleButtonEnabledStrokeColor = 204;
  
  public static final int middleButtonEnabledTextColor = 205;
  
  public static final int middleButtonListener = 206;
  
  public static final int middleButtonRippleColor = 207;
  
  public static final int middleButtonStrokeWidthDp = 208;
  
  public static final int mode = 209;
  
  public static final int model = 210;
  
  public static final int move = 211;
  
  public static final int moveX = 212;
  
  public static final int moveY = 213;
  
  public static final int name = 214;
  
  public static final int newMessages = 215;
  
  public static final int nextAction = 216;
  
  public static final int nextBackground = 217;
  
  public static final int nextLvlText = 218;
  
  public static final int onTable = 219;
  
  public static final int option = 220;
  
  public static final int optionalAction = 221;
  
  public static final int own = 222;
  
  public static final int ownInfo = 223;
  
  public static final int paidClaimed = 224;
  
  public static final int photoUrl = 225;
  
  public static final int playerHolder = 226;
  
  public static final int playerModel = 227;
  
  public static final int playing = 228;
  
  public static final int popupModel = 229;
  
  public static final int popups = 230;
  
  public static final int premium = 231;
  
  public static final int premiumFrameBackground = 232;
  
  public static final int premiumFrameSize = 233;
  
  public static final int premiumLeftIndent = 234;
  
  public static final int premiumReward = 235;
  
  public static final int premiumText = 236;
  
  public static final int premiumVisible = 237;
  
  public static final int prevMaxScore = 238;
  
  public static final int previewPlayer = 239;
  
  public static final int price = 240;
  
  public static final int priceInfoText = 241;
  
  public static final int profile = 242;
  
  public static final int profileUtils = 243;
  
  public static final int progress = 244;
  
  public static final int progressFree = 245;
  
  public static final int progressPaid = 246;
  
  public static final int purchasable = 247;
  
  public static final int purchasedVisible = 248;
  
  public static final int queue = 249;
  
  public static final int rank = 250;
  
  public static final int rankText = 251;
  
  public static final int rankTextVisible = 252;
  
  public static final int rating = 253;
  
  public static final int ratingsExpanded = 254;
  
  public static final int receiver = 255;
  
  public static final int refuseSlapBoosters = 256;
  
  public static final int resetMs = 257;
  
  public static final int rewardedVideoCooldown = 258;
  
  public static final int rightButtonDisabledColorRes = 259;
  
  public static final int rightButtonDisabledStrokeColor = 260;
  
  public static final int rightButtonDisabledTextColor = 261;
  
  public static final int rightButtonEnabled = 262;
  
  public static final int rightButtonEnabledColorRes = 263;
  
  public static final int rightButtonEnabledStrokeColor = 264;
  
  public static final int rightButtonEnabledTextColor = 265;
  
  public static final int rightButtonListener = 266;
  
  public static final int rightButtonRippleColor = 267;
  
  public static final int rightButtonStrokeWidthDp = 268;
  
  public static final int rotation = 269;
  
  public static final int runningOrAnnounce = 270;
  
  public static final int scale = 271;
  
  public static final int score = 272;
  
  public static final int scoreText = 273;
  
  public static final int scoreTextColor = 274;
  
  public static final int search = 275;
  
  public static final int searchRequest = 276;
  
  public static final int selected = 277;
  
  public static final int selectedProfile = 278;
  
  public static final int shadeVisible = 279;
  
  public static final int shareVisibility = 280;
  
  public static final int song = 281;
  
  public static final int songId = 282;
  
  public static final int startMs = 283;
  
  public static final int statusExpanded = 284;
  
  public static final int step = 285;
  
  public static final int stone = 286;
  
  public static final int storeHeartModel = 287;
  
  public static final int storeImage = 288;
  
  public static final int tab = 289;
  
  public static final int tabIndex = 290;
  
  public static final int table = 291;
  
  public static final int text = 292;
  
  public static final int timer = 293;
  
  public static final int timerAlpha = 294;
  
  public static final int timerText = 295;
  
  public static final int title = 296;
  
  public static final int titleColor = 297;
  
  public static final int tokenVipMs = 298;
  
  public static final int tokens = 299;
  
  public static final int tokensVipAvailable = 300;
  
  public static final int top = 301;
  
  public static final int topsModel = 302;
  
  public static final int totalKisses = 303;
  
  public static final int translateVisible = 304;
  
  public static final int unlock = 305;
  
  public static final int upAchieved = 306;
  
  public static final int upScroller = 307;
  
  public static final int url = 308;
  
  public static final int userChangeAlpha = 309;
  
  public static final int userChangeName = 310;
  
  public static final int userChangeScale = 311;
  
  public static final int userChangeTranslationX = 312;
  
  public static final int userLinkUtils = 313;
  
  public static final int video = 314;
  
  public static final int videoData = 315;
  
  public static final int videoModel = 316;
  
  public static final int vip = 317;
  
  public static final int welcomeBonusTimeLeft = 318;
  
  public static final int willShare = 319;
  
  /**
   * win is the last name alphabetically, so it holds the highest id. The count of ids is one more
   * than this value: 321 names including the wildcard.
   */
  public static final int win = 320;

  /**
   * Variables of five bindings (chat_message, content_single_achv, popup_lvlup, popup_report_issue,
   * fragment_loading) that the sorted list above lacks; they follow it, so no id above moves.
   */
  public static final int achv = 321;

  public static final int chatActions = 322;

  public static final int lvlup = 323;

  public static final int message = 324;

  public static final int status = 325;
}
