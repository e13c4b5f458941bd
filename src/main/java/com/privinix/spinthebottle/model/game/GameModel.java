/*
 * Runs the client side of one spin-the-bottle table. It turns server messages held in GameData
 * into seat, bottle and kiss state, and exposes that state to data binding through
 * notifyPropertyChanged. subscribeOnData routes incoming messages by type, and GameFSM owns the
 * round state and reports each transition to gameStateChanged, which starts the matching
 * animations. A round goes ROUND_START, then SPINNING, where the bottle turns to the selected
 * seat, then QUESTION once the spin ends and both kissers slide in, with answers gathered by
 * setAnswer. Several animator sets share the bottle-alpha animator and the players' move
 * animators, so each use reconfigures them just before starting.
 */
package com.privinix.spinthebottle.model.game;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.api.data.Booster;
import com.privinix.spinthebottle.api.data.Player;
import com.privinix.spinthebottle.api.data.UserShort;
import com.privinix.spinthebottle.api.data.assets.Purchasable;
import com.privinix.spinthebottle.api.data.request.ItemUseRequest;
import com.privinix.spinthebottle.api.data.request.GameAnswerRequest;
import com.privinix.spinthebottle.api.data.response.GameAnswerMessage;
import com.privinix.spinthebottle.api.data.response.GameBottleMessage;
import com.privinix.spinthebottle.api.data.response.GameEnterMessage;
import com.privinix.spinthebottle.api.data.response.GameJoinMessage;
import com.privinix.spinthebottle.api.data.response.GameKissMessage;
import com.privinix.spinthebottle.game.scene.AnswerKind;
import com.privinix.spinthebottle.api.data.response.GameLeaveMessage;
import com.privinix.spinthebottle.api.data.response.GameRefuseMessage;
import com.privinix.spinthebottle.api.data.response.GoldMusicRevertMessage;
import com.privinix.spinthebottle.api.data.response.InactivityShutdownMessage;
import com.privinix.spinthebottle.api.data.response.LoginMessage;
import com.privinix.spinthebottle.api.data.response.LuckyGoldMessage;
import com.privinix.spinthebottle.api.data.response.LuckyTokenMessage;
import com.privinix.spinthebottle.api.data.response.UpdateVipMessage;
import com.privinix.spinthebottle.api.data.response.GameTurnMessage;
import com.privinix.spinthebottle.api.data.response.GameTurnBoosterMessage;
import com.privinix.spinthebottle.game.GdxBottle;
import com.privinix.spinthebottle.game.GdxGame;
import com.privinix.spinthebottle.game.GdxPlayer;
import com.privinix.spinthebottle.game.assets.PlayerDecor;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.music.AudioPlayer;
import com.privinix.spinthebottle.model.music.MusicPreviewPlayer;
import com.privinix.spinthebottle.model.music.VideoPlayerManager;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.model.store.StoreHeartModel;
import com.privinix.spinthebottle.sound.GameSound;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.MetaEmitter;
import com.privinix.spinthebottle.utils.MetaEmitterKt;
import com.privinix.spinthebottle.utils.TimeUtils;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.Tracker;
import com.privinix.spinthebottle.ContextModule;
import com.privinix.spinthebottle.utils.statistics.PrivinixEventBuilder;
import com.squareup.picasso.ImageCache;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

/**
 * Implements GameStateListener so the state machine created in postInit reports every transition
 * to gameStateChanged.
 */
public class GameModel extends BaseObservable implements GameStateListener {

    private final Bottle bottle;

    Context context;
    Assets assets;
    SoundManager soundManager;
    ImageCache imageCache;
    AudioPlayer audioPlayer;
    MusicPreviewPlayer previewPlayer;
    VideoPlayerManager videoPlayerManager;
    PhysicalModel physicalModel;
    PopupModel popupModel;
    /**
     * Shared through Bottle, so seats filled here are seen by every other holder of the same
     * PlayerModels; postInit fills it with exactly 12 entries, one per seat index.
     */
    PlayerModels players;
    PlayerHolder playerHolder;
    GameData gameData;
    ApiManager api;
    OwnUserInfo ownUserInfo;
    StoreHeartModel storeHeartModel;
    TimeUtils timeUtils;
    Tracker tracker;

    /**
     * Seconds left to answer the kiss question, counted down from 10 by startCountdown; 0 hides
     * the timer.
     */
    private volatile int kissTimeout;
    private ScheduledFuture<?> countdownTask;
    /**
     * Seconds until the table may be changed again; the table's change button shows it.
     */
    private final ObservableInt changeTableTimeout = new ObservableInt();
    /**
     * A name set from the debug options in place of the own name in the profile.
     */
    private String debugUserName;

    private Animator.AnimatorListener kissListener;
    private AnimatorSet kissAnimator;
    private AnimatorSet kissResetAnimator;
    private AnimatorSet luckyAnimator;
    /**
     * Runs the booster offer that follows the own answer at the table.
     */
    private CoroutineScope boostScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    /**
     * Each answer model shows the answer of the kisser on its side; both are cleared at round
     * start and in wait states, and setAnswer fills them only during QUESTION.
     */
    private final AnswerModel leftAnswerModel = new AnswerModel();
    private final AnswerModel rightAnswerModel = new AnswerModel();

    private int gameId;
    private String bottleType;
    private GameFSM gameStateMachine;

    // Bottle data
    private ValueAnimator bottleAngleAnimator;
    private ValueAnimator bottleAlphaAnimator;
    /**
     * Kept in whole degrees and never wrapped, so after a spin it can be several thousand;
     * spinBottleTo reduces it modulo 360 before the next spin.
     */
    private int bottleAngle;
    private int targetBottleAngle;
    private float bottleAlpha = 1;
    /**
     * Set by any bottle tap and consumed by the next SPINNING transition, where it decides whether
     * the device vibrates.
     */
    private boolean bottleClicked;

    // Kiss data
    private int kissStatus;
    private ValueAnimator timerAlphaAnimator;
    private float timerAlpha = 1;
    /**
     * -1 means no kissing pair. arrangeKissingPlayers sets both seats, and the end of
     * kissResetAnimator clears them.
     */
    private int leftPlayerSeat = -1;
    private int rightPlayerSeat = -1;

    private float rollArrowX;
    private float rollArrowY;
    private float rollArrowAngle;
    private float rollArrowScaleX = 1;
    private float rollArrowScaleY = 1;
    private float rollTextX;
    private float rollTextY;
    private float rollTextAngle;

    private ValueAnimator bigRollAnimator;
    private float bigRollAngle;

    private boolean luckyVisible;
    private float luckyScale;
    private float luckyAlpha;

    /**
     * Receives the seat list after every seat change; with LATEST backpressure, a slow subscriber
     * gets only the most recent list.
     */
    private MetaEmitter<PlayerModels> playerModelsEmitter;
    private Observable<PlayerModels> playerModelsObservable;

    public GameModel(Bottle bottle) {
        this.bottle = bottle;
    }

    /**
     * Runs once every model of Bottle exists: the collaborators are taken from Bottle here, not in
     * the constructor, because most of them are created after this model.
     */
    @SuppressWarnings("unchecked")
    public void postInit() {
        context = bottle;
        assets = GameModelAssets.gameAssets(bottle);
        soundManager = bottle.soundManager;
        imageCache = bottle.imageCache;
        audioPlayer = bottle.audioPlayer;
        previewPlayer = bottle.previewPlayer;
        videoPlayerManager = bottle.videoPlayerManager;
        physicalModel = bottle.physicalModel;
        popupModel = bottle.popupModel;
        players = bottle.playerModels;
        playerHolder = bottle.playerHolder;
        gameData = bottle.gameData;
        api = bottle.api;
        ownUserInfo = bottle.ownInfo;
        storeHeartModel = bottle.storeHeart;
        timeUtils = bottle.timeUtils;
        tracker = new ContextModule(bottle).provideTracker();

        gameStateMachine = new GameFSM(this, gameData);
        playerModelsEmitter = new MetaEmitter<>();
        playerModelsObservable = MetaEmitterKt.emittable(playerModelsEmitter, Emitter.BackpressureMode.LATEST);

        // The 12 placeholder seats must exist before initAnimators runs, because it collects every
        // player's move animator into kissResetAnimator.
        for (int i = 0; i < 12; i++) {
            players.add(new PlayerModel(bottle, i));
        }

        initAnimators();
        subscribeOnData();
    }

    /**
     * Stops the round and empties the table, as on leaving it.
     */
    public void reset() {
        prepareForNewGame();
        playerModelsEmitter.emit(players);
    }

    private void subscribeOnData() {
        // On a socket error, all game sounds stop and the three media players are reset and released;
        // onInactivityShutdown repeats these steps after stopping the game and the connection.
        subscribeOnData(GameData.SOCKET_ERROR, e -> {
            soundManager.stopGameSounds();

            audioPlayer.reset();
            audioPlayer.release();

            previewPlayer.reset();
            previewPlayer.release();

            videoPlayerManager.reset();
            videoPlayerManager.release();
        });
        subscribeOnData(GameData.GAME_BOTTLE, this::onGameBottle);
        subscribeOnData(GameData.GAME_ENTER, this::onGameEnter);
        subscribeOnData(GameData.LOGIN, this::onLogin);
        subscribeOnData(GameData.GAME_LEAVE, this::onGameLeave);
        subscribeOnData(GameData.GAME_JOIN, this::onGameJoin);
        subscribeOnData(GameData.GAME_KISS, this::onGameKiss);
        subscribeOnData(GameData.GAME_REFUSE, this::onGameRefuse);
        subscribeOnData(GameData.GAME_TURN_BOOSTER, this::onGameTurnBooster);
        subscribeOnData(GameData.INACTIVITY_SHUTDOWN, this::onInactivityShutdown);
        subscribeOnData(GameData.GAME_LUCKY_GOLD, this::onLuckyGold);
        subscribeOnData(GameData.GAME_LUCKY_TOKEN, this::onLuckyToken);
        subscribeOnData(GameData.GOLD_MUSIC_REVERT, this::onGoldMusicRevert);
        // Updates the vip flag of the first seated player with that id, and refreshes playerHolder
        // only when it holds that same user.
        subscribeOnData(GameData.UPDATE_VIP, (UpdateVipMessage message) -> {
            if (players == null) {
                return;
            }
            for (PlayerModel playerModel : players) {
                if (playerModel.isIdEquals(message.getUser_id())) {
                    playerModel.getPlayer().setVip(message.getVip());
                    break;
                }
            }
            if (playerHolder.holds(message.getUser_id())) {
                playerHolder.refresh();
            }
        });
    }

    /**
     * The lambda's parameter type fixes T. The unchecked cast is checked only when the callback
     * runs, so a class that does not match the message stored for that type fails with a
     * ClassCastException at delivery.
     */
    private <T> void subscribeOnData(Object type, Action1<T> callback) {
        //noinspection unchecked
        gameData.<T>observeDataNotEmpty(type, true).subscribe(callback);
    }

    @SuppressWarnings({"ConstantConditions", "WrongConstant", "unchecked"})
    private void initAnimators() {
        DecelerateInterpolator decelerate = new DecelerateInterpolator(1f);

        // Spins for five seconds with deceleration; spinBottleTo sets the start and end values for
        // each spin.
        bottleAngleAnimator = ValueAnimator.ofInt().setDuration(5000);
        bottleAngleAnimator.setInterpolator(decelerate);

        bottleAngleAnimator.addUpdateListener(animation -> {
            bottleAngle = (int) animation.getAnimatedValue();
            notifyPropertyChanged(18);
            showBottle();
            GameState state = gameStateMachine.getCurrentState();
            // end() also delivers a final update with fraction 1, which is why prepareForNewGame
            // switches to HARD_WAIT before ending this animator: the state check keeps a forced
            // end from starting the kiss. A natural end in SPINNING with a valid pair brings the
            // kissers in and moves the machine to QUESTION.
            if (animation.getAnimatedFraction() == 1f) {
                if (state == GameState.SPINNING && isPlayersReadyToKiss()) {
                    preparePlayersEntranceAnimation();
                    kissAnimator.start();

                    gameStateMachine.switchState(GameState.QUESTION);
                }
            }
        });

        // kissAnimator uses it to fade to 0 and kissResetAnimator uses it to return to 1;
        // preparePlayersEntranceAnimation and preparePlayersComebackAnimation rewrite its duration
        // and values before each use.
        bottleAlphaAnimator = ValueAnimator.ofFloat();
        bottleAlphaAnimator.setInterpolator(decelerate);
        bottleAlphaAnimator.addUpdateListener(animation -> {
            bottleAlpha = (float) animation.getAnimatedValue();
            notifyPropertyChanged(67);
            showBottle();
        });

        // Keeps the timer fully visible for 11 seconds after QUESTION starts, then fades it out
        // over 300 ms.
        timerAlphaAnimator = ValueAnimator.ofFloat(1, 0).setDuration(300);
        timerAlphaAnimator.setInterpolator(decelerate);
        timerAlphaAnimator.setStartDelay(11000);
        timerAlphaAnimator.addUpdateListener(animation -> {
            timerAlpha = (float) animation.getAnimatedValue();
            notifyPropertyChanged(BR.timerAlpha);
        });

        kissListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs after the kissers have moved and the bottle has faded, so the countdown
                // starts here rather than at the state switch; the kissers get the table's answer
                // buttons until it ends.
                kissStatus = isQuestionToMe() ? 1 : 2;
                notifyPropertyChanged(49);

                if (kissStatus == 1) {
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.UNDISPATCHED,
                            (scope, continuation) -> GameModelAnimationEndShowButtonsKt.showResponseButtonsOnAnimationEnd(GameModel.this, continuation));
                }
                // Undispatched, so the countdown starts before anything stops it after this end.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.UNDISPATCHED,
                        (scope, continuation) -> GameModelKissTimeoutKt.runKissTimeout(GameModel.this, continuation));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };

        // Clears kissStatus when it starts and clears the kisser seats when it ends, notifying
        // property 84, which arrangeKissingPlayers and setSoftWaitState also notify.
        kissResetAnimator = new AnimatorSet();
        kissResetAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                kissStatus = 0;
                notifyPropertyChanged(49);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                leftPlayerSeat = -1;
                rightPlayerSeat = -1;
                notifyPropertyChanged(BR.kissersSeats);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Plays bottleAlphaAnimator together with the animators each player's getMoveAnimator
        // returned at construction; callers run preparePlayersComebackAnimation before starting
        // the set so those animators head back.
        AnimatorSet.Builder builder = kissResetAnimator.play(bottleAlphaAnimator);
        for (PlayerModel player : players) {
            builder.with(player.getMoveAnimator());
        }

        addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                if (i == 49) {
                    Log.d("GameModel", String.format("Property kissStatus changed to %d", kissStatus));
                }
            }
        });

        // Swings the big roll arrow to a small negative angle and back, endlessly
        bigRollAnimator =
                ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofKeyframe(
                                "bigRollAngle",
                                Keyframe.ofFloat(0, 0),
                                Keyframe.ofFloat(0.5f, (float) (-0.01 * Math.toDegrees(Math.PI)))
                        )
                );
        // With a 250 ms period and infinite repeats, the arrow rocks until the SPINNING transition
        // ends it; the keyframe value works out to -0.01 × 180 = -1.8 degrees.
        bigRollAnimator.setDuration(250);
        bigRollAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bigRollAnimator.addUpdateListener(animation -> {
            bigRollAngle = (float) animation.getAnimatedValue();
            notifyPropertyChanged(BR.bigRollAngle);
        });

        ValueAnimator luckyScaleAnimator = ValueAnimator.ofFloat(0.75f, 1);
        luckyScaleAnimator.setDuration(1000);
        luckyScaleAnimator.setInterpolator(decelerate);
        luckyScaleAnimator.addUpdateListener(animation -> {
            luckyScale = (float) animation.getAnimatedValue();
            notifyPropertyChanged(BR.luckyScale);
        });

        ValueAnimator luckyAlphaAnimator = ValueAnimator.ofFloat(1, 0);
        luckyAlphaAnimator.setDuration(300);
        luckyAlphaAnimator.setInterpolator(decelerate);
        luckyAlphaAnimator.addUpdateListener(animation -> {
            luckyAlpha = (float) animation.getAnimatedValue();
            notifyPropertyChanged(BR.luckyAlpha);
        });

        luckyAnimator = new AnimatorSet();
        // Scale grows from 0.75 to 1 over 1000 ms, then alpha falls from 1 to 0 over 300 ms, about
        // 1.3 seconds in all.
        luckyAnimator.playSequentially(luckyScaleAnimator, luckyAlphaAnimator);
        luckyAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                luckyVisible = true;
                notifyPropertyChanged(75);

                // The heart flight reads the stored lucky gold message and is skipped when none is
                // held; it starts at the table centre.
                float coordinate = PhysicalModel.Companion.getRealCoordinate(0);
                LuckyGoldMessage luckyGoldMessage = gameData.getData(GameData.GAME_LUCKY_GOLD);
                if (luckyGoldMessage != null) {
                    storeHeartModel.createIncomingHeart(luckyGoldMessage.amount, coordinate, coordinate);
                    soundManager.playSound(GameSound.LUCKY_GOLD.getId(), 0L);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                luckyVisible = false;
                notifyPropertyChanged(75);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                luckyVisible = false;
                notifyPropertyChanged(75);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Needs two set, distinct and occupied seats. arrangeKissingPlayers leaves seat 0 for an id it
     * cannot find, and this check then rejects a pair with equal seats.
     */
    private boolean isPlayersReadyToKiss() {
        return leftPlayerSeat != -1 && rightPlayerSeat != -1 && leftPlayerSeat != rightPlayerSeat &&
                !players.get(leftPlayerSeat).isEmpty() && !players.get(rightPlayerSeat).isEmpty();
    }

    public PlayerModels getPlayers() {
        return players;
    }

    public PlayerModel getPlayerModel(int seat) {
        // Returns null for any seat outside 0 to size-1 instead of throwing.
        return !players.isEmpty() && seat >= 0 && seat < players.size() ? players.get(seat) : null;
    }

    /**
     * Scans seats in order and returns the first player whose id matches, or null.
     */
    public PlayerModel getPlayerModel(String id) {
        for (PlayerModel playerModel : players) {
            if (playerModel.isIdEquals(id)) {
                return playerModel;
            }
        }
        return null;
    }

    public AnswerModel getLeftAnswerModel() {
        return leftAnswerModel;
    }

    public AnswerModel getRightAnswerModel() {
        return rightAnswerModel;
    }

    /**
     * Records the own seat first, then fills every seat 0 to 11 with the participant holding that
     * seat, or clears it. When called from onGameEnter, prepareForNewGame has emptied all seats,
     * so getPlayerSerial sees only the earlier seats already filled for this game. The table's
     * bottle is put on the table last.
     */
    public void setGame(GameEnterMessage message) {
        gameId = message.game_id;
        bottleType = message.bottle_type;

        for (Player player : message.participants) {
            if (player != null && ownUserInfo.isOwnId(player.getId())) {
                ownUserInfo.setSeat(player.getSeat());
            }
        }

        for (int i = 0; i < 12; i++) {
            Player player = null;
            for (Player p : message.participants) {
                if (p.getSeat() == i) {
                    player = p;
                    break;
                }
            }

            seatPlayer(players.get(i), player, getPlayerSerial(player));
        }
        playerModelsEmitter.emit(players);

        // notifyChange refreshes every bound property, which also publishes the fields
        // prepareForNewGame reset without notifying.
        notifyChange();
        imageCache.clearPastPlayers();
        placeBottle();
        // The table's answer and booster buttons answer for the game, in place of the tutorial's.
        GdxGame gdxGame = bottle.gdxGame;
        gdxGame.setOnKiss((x, y) -> answer(true));
        gdxGame.setOnRefuse((x, y) -> answer(false));
        gdxGame.setOnPassion((x, y) -> useChoiceBooster(Booster.KISS_FIRE));
        gdxGame.setOnSlap((x, y) -> useChoiceBooster(Booster.REFUSE_SLAP));
    }

    /**
     * A tap on the table's kiss or refuse button sends the answer; the buttons then give way to the
     * offer of the matching booster.
     */
    private Unit answer(boolean isKiss) {
        View view = bottle.gdxApp.getGraphics().getView();
        if (isKiss) {
            onKiss(view);
        } else {
            onRefuse(view);
        }
        boostScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        BuildersKt.launch(boostScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> GameModelKissOrRefuseKt.runKissOrRefuseBoosts(this, isKiss, continuation));
        return Unit.INSTANCE;
    }

    /**
     * A tap on the offered booster spends it and ends the offer.
     */
    private Unit useChoiceBooster(Booster booster) {
        useBooster(booster);
        CoroutineScope offer = boostScope;
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> GameModelAnimationStartCancelKt.hideBoostButtonsAndCancel(this, offer, continuation));
        return Unit.INSTANCE;
    }

    private void spinBottleTo(int seat) {
        PhysicalModel.VirtualCoordinates bottleRest = PhysicalModel.VirtualCoordinates.values()[seat];
        // The target is the angle of the seat's rest point around (0, 8.5) in virtual coordinates,
        // plus 90 degrees; for example, a rest point with x > 0 and y = 8.5 gives atan2 0 and a
        // target of 90.
        targetBottleAngle = (int) Math.toDegrees(Math.atan2(bottleRest.getY() - 8.5f, bottleRest.getX())) + 90;
        if (bottleAngleAnimator.isStarted()) {
            bottleAngleAnimator.end();
        }
        // Adds 5 to 9 full turns, since random() × 5 truncates to 0–4 and then 5 is added. A spin
        // ending at 2610 (7 turns past 90) makes the next one start at 2610 % 360 = 90, so the
        // bottle does not jump.
        bottleAngleAnimator.setIntValues(bottleAngle % 360, targetBottleAngle + ((int) (Math.random() * 5) + 5) * 360);
        bottleAngleAnimator.start();
    }

    /**
     * Numbers players who share a display name. The count starts at 1 when the name equals the own
     * user's name, else at 0. Each time a seated player with that name already holds the current
     * serial, the serial rises and the scan restarts from seat 0. Example: seats hold two "Ann"
     * with serials 0 and 1, so a new "Ann" goes 0 → 1 → 2 and gets 2. The own player and null get
     * 0.
     */
    private int getPlayerSerial(Player player) {
        if (player != null && !ownUserInfo.isOwnId(player.getId())) {
            int serial = TextUtils.equals(player.getName(), ownUserInfo.getUser().getName()) ? 1 : 0;
            for (int i = 0; i < 12; i++) {
                PlayerModel pm = players.get(i);
                if (!pm.isEmpty() && TextUtils.equals(pm.getPlayer().getName(), player.getName()) &&
                        serial == pm.getSerialNumber()) {
                    serial++;
                    // Restart the scan from the first seat with the new serial
                    i = -1;
                }
            }
            return serial;
        }
        return 0;
    }

    public String getBottleType() {
        // A null type or the literal "undefined" falls back to "standart".
        return bottleType != null && !TextUtils.equals(bottleType, "undefined") ? bottleType : "standart";
    }

    public int getBottleAngle() {
        return bottleAngle;
    }

    /**
     * Returns a new array on each call; -1 entries mean no pair is arranged.
     */
    public int[] getKissersSeats() {
        return new int[]{leftPlayerSeat, rightPlayerSeat};
    }

    public float getBottleAlpha() {
        return bottleAlpha;
    }

    public int getKissStatus() {
        return kissStatus;
    }

    public float getTimerAlpha() {
        return timerAlpha;
    }

    public int getGameId() {
        return gameId;
    }

    public GameState getGameState() {
        return gameStateMachine.getCurrentState();
    }

    @Bindable
    public float getRollArrowXTranslation() {
        return rollArrowX;
    }

    @Bindable
    public float getRollArrowYTranslation() {
        return rollArrowY;
    }

    @Bindable
    public float getRollArrowAngle() {
        return rollArrowAngle;
    }

    @Bindable
    public float getRollArrowScaleX() {
        return rollArrowScaleX;
    }

    @Bindable
    public float getRollArrowScaleY() {
        return rollArrowScaleY;
    }

    @Bindable
    public float getRollTextX() {
        return rollTextX;
    }

    @Bindable
    public float getRollTextY() {
        return rollTextY;
    }

    @Bindable
    public float getRollTextAngle() {
        return rollTextAngle;
    }

    @Bindable
    public float getBigRollAngle() {
        return bigRollAngle;
    }

    @Bindable
    public boolean isLuckyVisible() {
        return luckyVisible;
    }

    @Bindable
    public float getLuckyScale() {
        return luckyScale;
    }

    /**
     * Marks the own answer as sent (status 3) before the request, and sends nothing when no
     * receiver id is known.
     */
    public void onKiss(View view) {
        kissStatus = 3;
        notifyPropertyChanged(49);

        String id = getAnswerReceiverId();
        if (id != null) {
            api.send(new GameAnswerRequest(true, id));
        }
    }

    public void onRefuse(View view) {
        kissStatus = 3;
        notifyPropertyChanged(49);

        String id = getAnswerReceiverId();
        if (id != null) {
            api.send(new GameAnswerRequest(false, id));
        }
    }

    /**
     * The answer goes to the other party: if the own user is the active player the receiver is the
     * selected one, otherwise it is the active one.
     */
    private String getAnswerReceiverId() {
        String id = gameStateMachine.getActiveUserId();
        return ownUserInfo.isOwnId(id) ? gameStateMachine.getSelectedUserId() : id;
    }

    /**
     * Only an own tap in ROUND_START requests a turn; other users get a wait hint that names the
     * active player when that player is seated. The flag is set in every case, even when nothing
     * was sent.
     */
    public void onBottleClick(View view) {
        GameState gameState = getGameState();
        if (gameState == GameState.ROUND_START && isOwnTurn()) {
            api.send(new GameTurnMessage());
        } else if (!isOwnTurn() && (gameState == GameState.ROUND_START || gameState == GameState.SPINNING ||
                gameState == GameState.HARD_WAIT)) {
            PlayerModel pm = getPlayerModel(gameStateMachine.getActiveUserId());
            if (pm != null && !pm.isEmpty()) {
                Toast.makeText(view.getContext(), assets.getFormatString("hint:turn_wait_user", pm.getName()), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(view.getContext(), assets.getText("hint:turn_wait"), Toast.LENGTH_SHORT).show();
            }
        }

        bottleClicked = true;
    }

    public boolean isOwnTurn() {
        return ownUserInfo.isOwnId(gameStateMachine.getActiveUserId());
    }

    private boolean isQuestionToMe() {
        return ownUserInfo.isOwnId(gameStateMachine.getActiveUserId()) ||
                ownUserInfo.isOwnId(gameStateMachine.getSelectedUserId());
    }

    /**
     * Finds both seats in one pass and shakes the active player. The pair is ordered by the seats'
     * virtual x, so the smaller x takes the left side, and on equal x the active player goes
     * right. An id that is not found leaves its seat at 0.
     */
    private void arrangeKissingPlayers(String activeId, String selectedId) {
        int active = 0;
        int selected = 0;
        PlayerModel playerModel;
        for (int i = 0; i < players.size(); i++) {
            playerModel = players.get(i);
            if (playerModel.isIdEquals(activeId)) {
                playerModel.shake();
                active = i;
            } else if (playerModel.isIdEquals(selectedId)) {
                selected = i;
            }
        }
        PhysicalModel.VirtualCoordinates[] coordinates = PhysicalModel.VirtualCoordinates.values();
        if (coordinates[active].getX() < coordinates[selected].getX()) {
            leftPlayerSeat = active;
            rightPlayerSeat = selected;
        } else {
            rightPlayerSeat = active;
            leftPlayerSeat = selected;
        }
        notifyPropertyChanged(BR.kissersSeats);
    }

    /**
     * Only switches the machine; gameStateChanged then runs setSoftWaitState for HARD_WAIT.
     */
    private void stopGame() {
        gameStateMachine.switchState(GameState.HARD_WAIT);
    }

    /**
     * The state switch must come first: ending bottleAngleAnimator fires its final update, and
     * outside SPINNING that update does not start the kiss sequence.
     */
    private void prepareForNewGame() {
        gameStateMachine.switchState(GameState.HARD_WAIT);

        if (bottleAngleAnimator.isRunning()) {
            bottleAngleAnimator.end();
        }
        if (kissAnimator != null && kissAnimator.isRunning()) {
            kissAnimator.end();
        }
        if (kissResetAnimator.isRunning()) {
            kissResetAnimator.end();
        }

        // These fields are reset without notifying; onGameEnter follows with setGame, whose
        // notifyChange publishes them.
        bottleAngle = 0;
        bottleAlpha = 1;
        timerAlpha = 1;
        leftPlayerSeat = -1;
        rightPlayerSeat = -1;
        kissStatus = 0;

        stopCountDown();

        // Emptying a seat also puts its player back in place at scale 1.
        for (PlayerModel playerModel : players) {
            seatPlayer(playerModel, null, 0);
        }
        playerModelsEmitter.emit(players);
    }

    /**
     * Rebuilds kissAnimator each time: both kissers move in together, then the bottle fades from
     * its current alpha to 0 over 300 ms, and kissListener acts at the end. The seats must be
     * valid indexes, which the caller checks with isPlayersReadyToKiss first.
     */
    private void preparePlayersEntranceAnimation() {
        PlayerModel left = players.get(leftPlayerSeat);
        PlayerModel right = players.get(rightPlayerSeat);

        left.prepareEntranceAnimation(true);
        right.prepareEntranceAnimation(false);
        // The kissers come in front of the bottle, where the answers' boosters find them.
        bottle.gdxGame.bringPlayer(left.getGdxPlayer(), true);
        bottle.gdxGame.bringPlayer(right.getGdxPlayer(), true);

        bottleAlphaAnimator.setDuration(300);
        bottleAlphaAnimator.setFloatValues(bottleAlpha, 0);

        AnimatorSet playersSet = new AnimatorSet();
        playersSet.playTogether(left.getMoveAnimator(), right.getMoveAnimator());

        kissAnimator = new AnimatorSet();
        kissAnimator.addListener(kissListener);
        kissAnimator.playSequentially(playersSet, bottleAlphaAnimator);
    }

    /**
     * A duration of 0 makes the bottle snap back to full alpha while the players' comeback
     * animations run inside kissResetAnimator. The kissers go back behind the bottle and their
     * answers leave the table.
     */
    private void preparePlayersComebackAnimation() {
        for (PlayerModel playerModel : players) {
            playerModel.prepareComebackAnimation();
            if (playerModel.getGdxPlayer() != null) {
                bottle.gdxGame.unbringPlayer(playerModel.getGdxPlayer(), true);
            }
        }
        bottle.gdxGame.setUpperAnswer(AnswerKind.NONE);
        bottle.gdxGame.setDownAnswer(AnswerKind.NONE);
        bottleAlphaAnimator.setDuration(0);
        bottleAlphaAnimator.setFloatValues(bottleAlpha, 1);
    }

    /**
     * Tags crash reports with the user. ApiManager initialises ownUserInfo from the same message,
     * and every isOwnId check in this class depends on that. A session start event is sent on each
     * login, and an install event only when the message marks the user as new.
     */
    private void onLogin(LoginMessage loginMessage) {
        Crashlytics.setUserIdentifier(loginMessage.user.getId());

        tracker.send(new PrivinixEventBuilder()
                .setCategory("session")
                .setAction("start")
                .setNewSession()
                .build()
        );

        if (loginMessage.is_new) {
            tracker.send(new PrivinixEventBuilder()
                    .setCategory("session")
                    .setAction("install")
                    .build()
            );
        }
    }

    /**
     * Clears all seats and animations before applying the new roster, so no player from the
     * previous table remains.
     */
    private void onGameEnter(GameEnterMessage message) {
        prepareForNewGame();
        setGame(message);
    }

    /**
     * Clears the first matching seat; nothing is emitted when the user is not seated.
     */
    private void onGameLeave(GameLeaveMessage message) {
        // Free the seat of the leaving player
        for (PlayerModel playerModel : players) {
            if (playerModel.isIdEquals(message.user.getId())) {
                seatPlayer(playerModel, null, 0);
                playerModelsEmitter.emit(players);
                break;
            }
        }
    }

    /**
     * The seat index comes straight from the message. The serial is computed before the seat is
     * overwritten, so the previous occupant of that seat still counts.
     */
    private void onGameJoin(GameJoinMessage message) {
        // Place a player to a seat
        seatPlayer(players.get(message.user.getSeat()), message.user, getPlayerSerial(message.user));
        playerModelsEmitter.emit(players);
    }

    /**
     * Kisses and refusals both go to setAnswer, which passes the message on unchanged.
     */
    private void onGameKiss(GameKissMessage message) {
        setAnswer(message);
    }

    private void onGameRefuse(GameRefuseMessage message) {
        setAnswer(message);
    }

    /**
     * Notifies property id 5 after the new bottle type is stored, so bound views reread
     * getBottleType, and puts the new bottle on the table.
     */
    private void onGameBottle(GameBottleMessage message) {
        bottleType = message.bottle_type;
        notifyPropertyChanged(5);
        placeBottle();
    }

    /**
     * Puts the bottle of the table's type on the libGDX table in place of the previous one, at the
     * current angle and alpha; a tap on it is a tap on the bottle, with the table's view for the
     * hints.
     */
    private void placeBottle() {
        bottle.utils.createGdxBottle(getBottleType(), (x, y) -> {
            onBottleClick(bottle.gdxApp.getGraphics().getView());
            return Unit.INSTANCE;
        });
        showBottle();
    }

    /**
     * Turns and fades the table's bottle to the current angle and alpha, on the libGDX thread.
     */
    private void showBottle() {
        float angle = bottleAngle;
        float alpha = bottleAlpha;
        bottle.gdxApp.postRunnable(() -> {
            GdxBottle gdxBottle = bottle.gdxGame.getBottle();
            if (gdxBottle != null) {
                gdxBottle.setRotation(angle);
                gdxBottle.getColor().a = alpha;
            }
        });
    }

    private void onInactivityShutdown(InactivityShutdownMessage message) {
        // Stop the game, the connection and all players
        stopGame();

        api.stop();
        soundManager.stopGameSounds();

        audioPlayer.reset();
        audioPlayer.release();

        previewPlayer.reset();
        previewPlayer.release();

        videoPlayerManager.reset();
        videoPlayerManager.release();
    }

    /**
     * Plays the animation only for the own user's lucky gold; the heart amount is read from stored
     * data when the animation starts.
     */
    private void onLuckyGold(LuckyGoldMessage message) {
        if (ownUserInfo.isOwnId(message.user.getId())) {
            luckyAnimator.start();
        }
    }

    /**
     * The own user's lucky tokens join the balance and fly onto the own seat under the lucky banner.
     */
    private void onLuckyToken(LuckyTokenMessage message) {
        if (ownUserInfo.isOwnId(message.getUser().getId())) {
            ownUserInfo.setTokens(ownUserInfo.getTokens() + message.getTokens_inc());
            GdxPlayer gdxPlayer = ownSeat();
            if (gdxPlayer != null) {
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> bottle.gdxGame.spawnLuckyToken(gdxPlayer, message.getTokens_inc(), continuation));
            }
        }
    }

    /**
     * Gives back the hearts of a reverted music purchase.
     */
    private void onGoldMusicRevert(GoldMusicRevertMessage message) {
        ownUserInfo.changeGold(message.gold_diff, Purchasable.PurchaseType.UNDEFINED, 0);
    }

    /**
     * An answer from one kisser is handed to the opposite kisser's PlayerModel. The answer models
     * change only in QUESTION, each on the answering player's own side. Answers
     * from users outside the pair, or with no pair arranged, are ignored. The table's arrows show
     * them: the left kisser's above (as the tutorial shows its left viewer's), the right one's
     * below; a boosted answer plays its booster on the other kisser.
     */
    private void setAnswer(GameAnswerMessage message) {
        if (leftPlayerSeat < 0 || rightPlayerSeat < 0) {
            return;
        }
        String userId = message.user.getId();
        PlayerModel leftPlayerModel = getPlayerModel(leftPlayerSeat);
        PlayerModel rightPlayerModel = getPlayerModel(rightPlayerSeat);

        if (leftPlayerModel == null || rightPlayerModel == null) {
            return;
        }

        AnswerKind answer = message instanceof GameKissMessage ? AnswerKind.YES : AnswerKind.NO;
        if (leftPlayerModel.isIdEquals(userId)) {
            rightPlayerModel.acceptAnswer(answer);
        } else if (rightPlayerModel.isIdEquals(userId)) {
            leftPlayerModel.acceptAnswer(answer);
        }

        // Once both sides have answered, the countdown stops and kissStatus returns to 0, ending
        // the question early.
        if (gameStateMachine.getCurrentState() == GameState.QUESTION) {
            if (leftPlayerModel.isIdEquals(userId)) {
                leftAnswerModel.setAnswerKind(answer);
                bottle.gdxGame.setUpperAnswer(leftAnswerModel.getAnswerKind());
            } else if (rightPlayerModel.isIdEquals(userId)) {
                rightAnswerModel.setAnswerKind(answer);
                bottle.gdxGame.setDownAnswer(rightAnswerModel.getAnswerKind());
            }

            // If both players have answered, stop the timer
            if (leftAnswerModel.getAnswerKind() != AnswerKind.NONE && rightAnswerModel.getAnswerKind() != AnswerKind.NONE) {
                stopCountDown();
                kissStatus = 0;
                notifyPropertyChanged(49);
            }
        }
    }

    /**
     * A kisser's booster boosts that kisser's answer, given before or after it, in QUESTION as the
     * answers; the arrows show it as setAnswer does.
     */
    private void onGameTurnBooster(GameTurnBoosterMessage message) {
        PlayerModel left = getPlayerModel(leftPlayerSeat);
        PlayerModel right = getPlayerModel(rightPlayerSeat);
        if (gameStateMachine.getCurrentState() != GameState.QUESTION || left == null || right == null) {
            return;
        }
        if (left.isIdEquals(message.getUser_id())) {
            leftAnswerModel.boost(message.getBooster());
            bottle.gdxGame.setUpperAnswer(leftAnswerModel.getAnswerKind());
        } else if (right.isIdEquals(message.getUser_id())) {
            rightAnswerModel.boost(message.getBooster());
            bottle.gdxGame.setDownAnswer(rightAnswerModel.getAnswerKind());
        }
    }

    @Override
    public void gameStateChanged(GameState oldState, GameState newState) {
        // SOFT_WAIT and HARD_WAIT share one handler; property 103 is notified after every
        // transition so bound views see the new state.
        notifyPropertyChanged(BR.kissQuestion);
        switch (newState) {
            case ROUND_START:
                setRoundStartState();
                // The arrow rocking and the ding run only for the player whose turn it is.
                if (isOwnTurn()) {
                    bigRollAnimator.start();
                    soundManager.playSound(GameSound.DING.getId(), 0L);
                }
                break;
            case SPINNING:
                setSpinningState(oldState);
                bigRollAnimator.end();
                break;
            case QUESTION:
                setQuestionState();
                // The active player was alerted at round start, so here only a selected own user
                // gets the ding.
                if (isQuestionToMe() && !isOwnTurn()) {
                    soundManager.playSound(GameSound.DING.getId(), 0L);
                }
                break;
            case SOFT_WAIT:
            case HARD_WAIT:
                setSoftWaitState();
                break;
            default:
                break;
        }
        notifyPropertyChanged(BR.gameState);
    }

    /**
     * Order matters: the comeback animators are prepared before kissResetAnimator starts. Ending
     * the timer fade jumps timerAlpha to 0, and only then is 1 written back.
     */
    private void setRoundStartState() {
        preparePlayersComebackAnimation();
        kissResetAnimator.start();

        leftAnswerModel.reset();
        rightAnswerModel.reset();
        stopCountDown();

        kissStatus = 0;
        notifyPropertyChanged(49);

        if (timerAlphaAnimator.isStarted()) {
            timerAlphaAnimator.end();
        }
        timerAlpha = 1;
        notifyPropertyChanged(BR.timerAlpha);

        // Set roll arrow and name positions
        int turnSeat = 0;
        // Looks up the active player's seat; if that id is not seated, the arrow uses seat 0's
        // table entry.
        String id = gameStateMachine.getActiveUserId();
        for (PlayerModel playerModel : players) {
            if (playerModel.isIdEquals(id)) {
                turnSeat = playerModel.getPlayer().getSeat();
                break;
            }
        }
        PhysicalModel.SmallRollArrow[] rollArrows = PhysicalModel.SmallRollArrow.values();
        PhysicalModel.SmallRollText[] rollTexts = PhysicalModel.SmallRollText.values();
        // Arrow and name positions come from per-seat tables in PhysicalModel, converted to real
        // size; the table scene shows the small roll at the same virtual positions.
        rollArrowX = PhysicalModel.Companion.getRealSize(rollArrows[turnSeat].getX());
        rollArrowY = PhysicalModel.Companion.getRealSize(rollArrows[turnSeat].getY());
        rollArrowAngle = rollArrows[turnSeat].getRotation();
        rollTextX = PhysicalModel.Companion.getRealSize(rollTexts[turnSeat].getX());
        rollTextY = PhysicalModel.Companion.getRealSize(rollTexts[turnSeat].getY());
        bottle.gdxGame.updateSmallRoll(true, rollArrows[turnSeat].getX(), rollArrows[turnSeat].getY(),
                rollArrowAngle, rollTexts[turnSeat].getX(), rollTexts[turnSeat].getY(), 0f, true);
    }

    /**
     * Sends any player still displaced from an earlier kiss back to place, unless a reset is
     * already running, before the new pair is arranged.
     */
    private void setSpinningState(GameState oldState) {
        String activeId = gameStateMachine.getActiveUserId();
        String selectedId = gameStateMachine.getSelectedUserId();

        for (PlayerModel playerModel : players) {
            if (isDisplaced(playerModel)) {
                if (!kissResetAnimator.isRunning()) {
                    preparePlayersComebackAnimation();
                    kissResetAnimator.start();
                }
                break;
            }
        }

        arrangeKissingPlayers(activeId, selectedId);

        // cancel, unlike end, delivers no final update, so a re-spin does not trigger the kiss
        // sequence of the interrupted spin.
        if (oldState == GameState.SPINNING) {
            bottleAngleAnimator.cancel();
        }

        // Spin the bottle to the seat of the selected player
        for (int i = 0; i < 12; i++) {
            PlayerModel playerModel = getPlayerModel(i);
            if (playerModel != null && playerModel.isIdEquals(selectedId)) {
                spinBottleTo(i);
                break;
            }
        }

        // Vibrates for 50 ms only when the own user started this spin by tapping; the flag is
        // cleared after every spin either way.
        if (isOwnTurn() && bottleClicked) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(50);
            }
        }
        bottleClicked = false;
    }

    private void setQuestionState() {
        timerAlphaAnimator.start();
    }

    /**
     * A player counts as displaced while it stands away from its seat, i.e. after a kiss moved it.
     */
    private boolean isDisplaced(PlayerModel playerModel) {
        PhysicalModel.VirtualCoordinates coordinates = PhysicalModel.VirtualCoordinates.values()[playerModel.getSeat()];
        return playerModel.getVirtualX() != coordinates.getX() || playerModel.getScale() != 1;
    }

    /**
     * Puts a player on the seat with its libGDX figure, or empties the seat when player is null.
     */
    private void seatPlayer(PlayerModel playerModel, Player player, int serial) {
        GdxPlayer previous = playerModel.getGdxPlayer();
        if (previous != null) {
            bottle.gdxGame.destroyPlayer(previous);
        }
        if (player == null) {
            playerModel.unsetup();
            return;
        }
        boolean isSelf = ownUserInfo.isOwnId(player.getId());
        GdxPlayer gdxPlayer = bottle.gdxGame.createPlayer(player.getId(), player.getPhoto_url(),
                player.getName() != null ? player.getName() : "", serial, player.getAge(), player.getKisses(),
                decorOf(player), isSelf, 2, 10_000L);
        playerModel.setup(player, serial, gdxPlayer);
    }

    private static PlayerDecor decorOf(UserShort user) {
        return new PlayerDecor(user.getFrame(), user.getStone(), new RectF(), true);
    }

    /**
     * The own user's seat on the libGDX table, or null while the own user has none.
     */
    private GdxPlayer ownSeat() {
        PlayerModel own = getPlayerModel(ownUserInfo.getId());
        return own != null ? own.getGdxPlayer() : null;
    }

    /**
     * Shows the own frame and stone on the own seat again, after they were changed.
     */
    public void updateSelfDecor() {
        GdxPlayer gdxPlayer = ownSeat();
        if (gdxPlayer != null) {
            bottle.gdxGame.updatePlayerDecor(gdxPlayer, decorOf(ownUserInfo.getUser()), true, true);
        }
    }

    /**
     * Flies the tokens the own user got onto the own seat.
     */
    public void animateIncomingTokens(int tokens) {
        GdxPlayer gdxPlayer = ownSeat();
        if (gdxPlayer != null) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> bottle.gdxGame.spawnIncomingToken(gdxPlayer, tokens, continuation));
        }
    }

    /**
     * Spends one booster of the inventory and tells the server; nothing is sent when none is left.
     */
    public void useBooster(Booster booster) {
        if (ownUserInfo.getInventory().useBooster(booster)) {
            api.send(new ItemUseRequest(booster));
        }
    }

    synchronized void startCountdown() {
        setKissTimeout(10);
        if (countdownTask != null) {
            countdownTask.cancel(false);
        }
        // The repeating task cancels itself once the count reaches zero.
        ScheduledFuture<?>[] self = new ScheduledFuture<?>[1];
        countdownTask = self[0] = bottle.executorService.scheduleAtFixedRate(() -> {
            synchronized (GameModel.this) {
                if (countdownTask != self[0]) return;
                setKissTimeout(kissTimeout - 1);
                if (kissTimeout <= 0) stopCountDown();
            }
        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    private synchronized void stopCountDown() {
        if (countdownTask != null) {
            countdownTask.cancel(false);
            countdownTask = null;
        }
        setKissTimeout(0);
    }

    private void setKissTimeout(int kissTimeout) {
        this.kissTimeout = kissTimeout;
        notifyPropertyChanged(BR.kissTimeout);
    }

    @Bindable
    public int getKissTimeout() {
        return kissTimeout;
    }

    public ObservableInt getChangeTableTimeout() {
        return changeTableTimeout;
    }

    /**
     * The question the selected own user is asked while the kiss timer runs; empty otherwise.
     */
    @Bindable
    public String getKissQuestion() {
        return gameStateMachine.getCurrentState() == GameState.QUESTION && isQuestionToMe() && !isOwnTurn()
                ? assets.getFormatString("game:willkissback", ownUserInfo.isMale()) : "";
    }

    public String getDebugUserName() {
        return debugUserName;
    }

    public void setDebugUserName(String debugUserName) {
        this.debugUserName = debugUserName;
    }

    public GdxGame getGdxGame() {
        return bottle.gdxGame;
    }

    public OwnUserInfo getOwnInfo() {
        return ownUserInfo;
    }

    /**
     * Also handles HARD_WAIT. Players are returned only when one is displaced and no reset is
     * already running.
     */
    private void setSoftWaitState() {
        // Return bumped players
        for (PlayerModel playerModel : players) {
            if (isDisplaced(playerModel)) {
                if (!kissResetAnimator.isRunning()) {
                    preparePlayersComebackAnimation();
                    kissResetAnimator.start();
                }
                break;
            }
        }
        notifyPropertyChanged(BR.kissersSeats);

        // Reset answers, stop timer
        leftAnswerModel.reset();
        rightAnswerModel.reset();
        stopCountDown();

        // Reset kiss status
        kissStatus = 0;
        notifyPropertyChanged(49);
    }

    /**
     * Falls back to defaultName when no seated player has the id.
     */
    public String getUserName(String userId, String defaultName) {
        for (PlayerModel playerModel : players) {
            if (playerModel.isIdEquals(userId)) {
                return playerModel.getName();
            }
        }
        return defaultName;
    }
}
