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
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.api.data.Player;
import com.privinix.spinthebottle.api.data.request.GameAnswerRequest;
import com.privinix.spinthebottle.api.data.response.GameAnswerMessage;
import com.privinix.spinthebottle.api.data.response.GameBottleMessage;
import com.privinix.spinthebottle.api.data.response.GameEnterMessage;
import com.privinix.spinthebottle.api.data.response.GameJoinMessage;
import com.privinix.spinthebottle.api.data.response.GameKissMessage;
import com.privinix.spinthebottle.api.data.response.GameLeaveMessage;
import com.privinix.spinthebottle.api.data.response.GameRefuseMessage;
import com.privinix.spinthebottle.api.data.response.GameTurnMessage;
import com.privinix.spinthebottle.api.data.response.GoldMusicRevertMessage;
import com.privinix.spinthebottle.api.data.response.InactivityShutdownMessage;
import com.privinix.spinthebottle.api.data.response.LoginMessage;
import com.privinix.spinthebottle.api.data.response.LuckyGoldMessage;
import com.privinix.spinthebottle.api.data.response.UpdateVipMessage;
import com.privinix.spinthebottle.model.AudioPlayer;
import com.privinix.spinthebottle.model.MusicPreviewPlayer;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.YoutubePlayer;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.model.store.IncomingHeart;
import com.privinix.spinthebottle.model.store.StoreHeartModel;
import com.privinix.spinthebottle.sound.GameSound;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.MetaEmitter;
import com.privinix.spinthebottle.utils.MetaEmitterKt;
import com.privinix.spinthebottle.utils.TimeUtils;
import com.privinix.spinthebottle.utils.statistics.PrivinixEventBuilder;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.ImageCache;

import javax.inject.Inject;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

/**
 * Implements GameFSM.GameStateListener so the state machine created in the constructor reports
 * every transition to gameStateChanged.
 */
public class GameModel extends BaseObservable implements GameFSM.GameStateListener {

    @Inject
    Context context;
    @Inject
    Assets assets;
    @Inject
    SoundManager soundManager;
    @Inject
    ImageCache imageCache;
    @Inject
    AudioPlayer audioPlayer;
    @Inject
    MusicPreviewPlayer previewPlayer;
    @Inject
    YoutubePlayer youtubePlayer;
    @Inject
    PhysicalModel physicalModel;
    @Inject
    PopupModel popupModel;
    /**
     * Injected and shared, so seats filled here are seen by every other holder of the same
     * PlayerModels; the constructor fills it with exactly 12 entries, one per seat index.
     */
    @Inject
    PlayerModels players;
    @Inject
    PlayerHolder playerHolder;
    @Inject
    KissModel kissModel;
    @Inject
    GameData gameData;
    @Inject
    ApiManager api;
    @Inject
    OwnUserInfo ownUserInfo;
    @Inject
    StoreHeartModel storeHeartModel;
    @Inject
    TimeUtils timeUtils;
    @Inject
    Tracker tracker;

    private Animator.AnimatorListener kissListener;
    private AnimatorSet kissAnimator;
    private AnimatorSet kissResetAnimator;
    private AnimatorSet luckyAnimator;

    /**
     * Each answer model shows the answer of the kisser on its side; both are cleared at round
     * start and in wait states, and setAnswer fills them only during QUESTION.
     */
    private AnswerModel leftAnswerModel = new AnswerModel(R.drawable.left_yes, R.drawable.left_no);
    private AnswerModel rightAnswerModel = new AnswerModel(R.drawable.right_yes, R.drawable.right_no);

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
    private float rollArrowScaleX;
    private float rollArrowScaleY;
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

    @SuppressWarnings("unchecked")
    public GameModel() {
        // Injection must come first because players, gameData and the other collaborators are used
        // right below.
        Bottle.component.inject(this);

        gameStateMachine = new GameFSM(this);
        playerModelsEmitter = new MetaEmitter<>();
        playerModelsObservable = MetaEmitterKt.emittable(playerModelsEmitter, Emitter.BackpressureMode.LATEST);

        // The 12 placeholder seats must exist before initAnimators runs, because it collects every
        // player's move animator into kissResetAnimator.
        for (int i = 0; i < 12; i++) {
            players.add(new PlayerModel(null));
        }

        initAnimators();
        subscribeOnData();
    }

    private void subscribeOnData() {
        // For type 13, all game sounds stop and the three media players are reset and released;
        // onInactivityShutdown repeats these steps after stopping the game and the connection.
        subscribeOnData(13, e -> {
            soundManager.stopGameSounds();

            audioPlayer.reset();
            audioPlayer.release();

            previewPlayer.reset();
            previewPlayer.release();

            youtubePlayer.reset();
            youtubePlayer.release();
        });
        subscribeOnData(19, this::onGameBottle);
        subscribeOnData(9, this::onGameEnter);
        subscribeOnData(20, this::onLogin);
        subscribeOnData(8, this::onGameLeave);
        subscribeOnData(21, this::onGameJoin);
        subscribeOnData(22, this::onGameKiss);
        subscribeOnData(23, this::onGameRefuse);
        subscribeOnData(14, this::onInactivityShutdown);
        subscribeOnData(24, this::onLuckyGold);
        subscribeOnData(25, this::onGoldMusicRevert);
        // Updates the vip flag of the first seated player with that id, and refreshes playerHolder
        // only when it holds that same user.
        subscribeOnData(45, (UpdateVipMessage message) -> {
            if (players == null) {
                return;
            }
            for (PlayerModel playerModel : players) {
                if (playerModel.isIdEquals(message.getUser_id())) {
                    playerModel.getPlayer().vip = message.getVip();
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
    private <T> void subscribeOnData(int type, Action1<T> callback) {
        //noinspection unchecked
        gameData.observeDataNotEmpty(type).subscribe(callback);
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
        });

        // Keeps the timer fully visible for 11 seconds after QUESTION starts, then fades it out
        // over 300 ms.
        timerAlphaAnimator = ValueAnimator.ofFloat(1, 0).setDuration(300);
        timerAlphaAnimator.setInterpolator(decelerate);
        timerAlphaAnimator.setStartDelay(11000);
        timerAlphaAnimator.addUpdateListener(animation -> {
            timerAlpha = (float) animation.getAnimatedValue();
            notifyPropertyChanged(38);
        });

        kissListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs after the kissers have moved and the bottle has faded, so the countdown
                // starts here rather than at the state switch.
                kissStatus = isQuestionToMe() ? 1 : 2;
                notifyPropertyChanged(49);

                kissModel.startCountdown();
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
                notifyPropertyChanged(84);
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

        addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable observable, int i) {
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
            notifyPropertyChanged(25);
        });

        ValueAnimator luckyScaleAnimator = ValueAnimator.ofFloat(0.75f, 1);
        luckyScaleAnimator.setDuration(1000);
        luckyScaleAnimator.setInterpolator(decelerate);
        luckyScaleAnimator.addUpdateListener(animation -> {
            luckyScale = (float) animation.getAnimatedValue();
            notifyPropertyChanged(70);
        });

        ValueAnimator luckyAlphaAnimator = ValueAnimator.ofFloat(1, 0);
        luckyAlphaAnimator.setDuration(300);
        luckyAlphaAnimator.setInterpolator(decelerate);
        luckyAlphaAnimator.addUpdateListener(animation -> {
            luckyAlpha = (float) animation.getAnimatedValue();
            notifyPropertyChanged(65);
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

                // The heart flight reads the stored type 24 message and is skipped when none is
                // held; the same coordinate is passed for both positions.
                float coordinate = physicalModel.getRealCoordinate(0);
                LuckyGoldMessage luckyGoldMessage = (LuckyGoldMessage) gameData.getData(24);
                if (luckyGoldMessage != null) {
                    storeHeartModel.getIncomingHearts().add(new IncomingHeart(luckyGoldMessage.amount, coordinate, coordinate));
                    storeHeartModel.notifyPropertyChanged(110);
                    soundManager.playSound(GameSound.LUCKY_GOLD.getId());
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
     * so getPlayerSerial sees only the earlier seats already filled for this game.
     */
    public void setGame(GameEnterMessage message) {
        gameId = message.game_id;
        bottleType = message.bottle_type;

        for (Player player : message.participants) {
            if (player != null && ownUserInfo.isOwnId(player.id)) {
                ownUserInfo.setSeat(player.seat);
            }
        }

        for (int i = 0; i < 12; i++) {
            Player player = null;
            for (Player p : message.participants) {
                if (p.seat == i) {
                    player = p;
                    break;
                }
            }

            players.get(i).setPlayer(player, getPlayerSerial(player));
        }
        playerModelsEmitter.emit(players);

        // notifyChange refreshes every bound property, which also publishes the fields
        // prepareForNewGame reset without notifying.
        notifyChange();
        imageCache.clearPastPlayers();
    }

    private void spinBottleTo(int seat) {
        PhysicalModel.VirtualCoordinates bottleRest = PhysicalModel.VirtualCoordinates.values()[seat];
        // The target is the angle of the seat's rest point around (0, 8.5) in virtual coordinates,
        // plus 90 degrees; for example, a rest point with x > 0 and y = 8.5 gives atan2 0 and a
        // target of 90.
        targetBottleAngle = (int) Math.toDegrees(Math.atan2(bottleRest.y - 8.5f, bottleRest.x)) + 90;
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
        if (player != null && !ownUserInfo.isOwnId(player.id)) {
            int serial = TextUtils.equals(player.name, ownUserInfo.getUser().name) ? 1 : 0;
            for (int i = 0; i < 12; i++) {
                PlayerModel pm = players.get(i);
                if (!pm.isEmpty() && TextUtils.equals(pm.getPlayer().name, player.name) &&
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
        if (coordinates[active].x < coordinates[selected].x) {
            leftPlayerSeat = active;
            rightPlayerSeat = selected;
        } else {
            rightPlayerSeat = active;
            leftPlayerSeat = selected;
        }
        notifyPropertyChanged(84);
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

        kissModel.stopCountDown();

        for (PlayerModel playerModel : players) {
            playerModel.setPlayer(null, 0);
            playerModel.setMoveX(0);
            playerModel.setMoveY(0);
            playerModel.setScale(1);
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
     * animations run inside kissResetAnimator.
     */
    private void preparePlayersComebackAnimation() {
        for (PlayerModel playerModel : players) {
            playerModel.prepareComebackAnimation();
        }
        bottleAlphaAnimator.setDuration(0);
        bottleAlphaAnimator.setFloatValues(bottleAlpha, 1);
    }

    /**
     * Initialises ownUserInfo, on which every isOwnId check in this class depends. A session start
     * event is sent on each login, and an install event only when the message marks the user as
     * new.
     */
    private void onLogin(LoginMessage loginMessage) {
        Crashlytics.setUserIdentifier(loginMessage.user.id);

        ownUserInfo.init(loginMessage);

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
            if (playerModel.isIdEquals(message.user.id)) {
                playerModel.setPlayer(null, 0);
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
        players.get(message.user.seat).setPlayer(message.user, getPlayerSerial(message.user));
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
     * getBottleType.
     */
    private void onGameBottle(GameBottleMessage message) {
        bottleType = message.bottle_type;
        notifyPropertyChanged(5);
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

        youtubePlayer.reset();
        youtubePlayer.release();
    }

    /**
     * Plays the animation only for the own user's lucky gold; the heart amount is read from stored
     * data when the animation starts.
     */
    private void onLuckyGold(LuckyGoldMessage message) {
        if (ownUserInfo.isOwnId(message.user.id)) {
            luckyAnimator.start();
        }
    }

    private void onGoldMusicRevert(GoldMusicRevertMessage message) {
        ownUserInfo.revert(message.gold_diff);
    }

    /**
     * An answer from one kisser is handed to the opposite kisser's PlayerModel. The answer models
     * change only in QUESTION, each on the answering player's own side. Answers from users outside
     * the pair, or with no pair arranged, are ignored.
     */
    private void setAnswer(GameAnswerMessage message) {
        if (leftPlayerSeat < 0 || rightPlayerSeat < 0) {
            return;
        }
        String userId = message.user.id;
        PlayerModel leftPlayerModel = getPlayerModel(leftPlayerSeat);
        PlayerModel rightPlayerModel = getPlayerModel(rightPlayerSeat);

        if (leftPlayerModel == null || rightPlayerModel == null) {
            return;
        }

        if (leftPlayerModel.isIdEquals(userId)) {
            rightPlayerModel.acceptAnswer(message);
        } else if (rightPlayerModel.isIdEquals(userId)) {
            leftPlayerModel.acceptAnswer(message);
        }

        // Once both sides have answered, the countdown stops and kissStatus returns to 0, ending
        // the question early.
        if (gameStateMachine.getCurrentState() == GameState.QUESTION) {
            if (leftPlayerModel.isIdEquals(userId)) {
                leftAnswerModel.setAnswer(message);
            } else if (rightPlayerModel.isIdEquals(userId)) {
                rightAnswerModel.setAnswer(message);
            }

            // If both players have answered, stop the timer
            if (!leftAnswerModel.isEmpty() && !rightAnswerModel.isEmpty()) {
                kissModel.stopCountDown();
                kissStatus = 0;
                notifyPropertyChanged(49);
            }
        }
    }

    @Override
    public void gameStateChanged(GameState oldState, GameState newState) {
        // SOFT_WAIT and HARD_WAIT share one handler; property 103 is notified after every
        // transition so bound views see the new state.
        switch (newState) {
            case ROUND_START:
                setRoundStartState();
                // The arrow rocking and the ding run only for the player whose turn it is.
                if (isOwnTurn()) {
                    bigRollAnimator.start();
                    soundManager.playSound(GameSound.DING.getId());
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
                    soundManager.playSound(GameSound.DING.getId());
                }
                break;
            case SOFT_WAIT:
            case HARD_WAIT:
                setSoftWaitState();
                break;
            default:
                break;
        }
        notifyPropertyChanged(103);
    }

    /**
     * Order matters: the comeback animators are prepared before kissResetAnimator starts. Ending
     * the timer fade jumps timerAlpha to 0, and only then is 1 written back.
     */
    private void setRoundStartState() {
        preparePlayersComebackAnimation();
        kissResetAnimator.start();

        leftAnswerModel.setAnswer(null);
        rightAnswerModel.setAnswer(null);
        kissModel.stopCountDown();

        kissStatus = 0;
        notifyPropertyChanged(49);

        if (timerAlphaAnimator.isStarted()) {
            timerAlphaAnimator.end();
        }
        timerAlpha = 1;
        notifyPropertyChanged(38);

        // Set roll arrow and name positions
        int turnSeat = 0;
        // Looks up the active player's seat; if that id is not seated, the arrow uses seat 0's
        // table entry.
        String id = gameStateMachine.getActiveUserId();
        for (PlayerModel playerModel : players) {
            if (playerModel.isIdEquals(id)) {
                turnSeat = playerModel.getPlayer().seat;
                break;
            }
        }
        PhysicalModel.SmallRollArrow[] rollArrows = PhysicalModel.SmallRollArrow.values();
        PhysicalModel.SmallRollText[] rollTexts = PhysicalModel.SmallRollText.values();
        // Arrow and name positions come from per-seat tables in PhysicalModel, converted to real
        // size; the eight ids below are notified so bound views pick them up.
        rollArrowX = physicalModel.getRealSize(rollArrows[turnSeat].x);
        rollArrowY = physicalModel.getRealSize(rollArrows[turnSeat].y);
        rollArrowAngle = rollArrows[turnSeat].rotation;
        rollArrowScaleX = rollArrows[turnSeat].scaleX;
        rollArrowScaleY = rollArrows[turnSeat].scaleY;
        rollTextX = physicalModel.getRealSize(rollTexts[turnSeat].x);
        rollTextY = physicalModel.getRealSize(rollTexts[turnSeat].y);
        rollTextAngle = rollTexts[turnSeat].rotation;
        notifyPropertyChanged(79);
        notifyPropertyChanged(27);
        notifyPropertyChanged(94);
        notifyPropertyChanged(97);
        notifyPropertyChanged(99);
        notifyPropertyChanged(15);
        notifyPropertyChanged(12);
        notifyPropertyChanged(57);
    }

    /**
     * Sends any player still displaced from an earlier kiss back to place, unless a reset is
     * already running, before the new pair is arranged.
     */
    private void setSpinningState(GameState oldState) {
        String activeId = gameStateMachine.getActiveUserId();
        String selectedId = gameStateMachine.getSelectedUserId();

        for (PlayerModel playerModel : players) {
            if (playerModel.getMoveX() > 0 || playerModel.getMoveY() > 0) {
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
     * Also handles HARD_WAIT. Players are returned only when one is displaced and no reset is
     * already running.
     */
    private void setSoftWaitState() {
        // Return bumped players
        for (PlayerModel playerModel : players) {
            if (playerModel.getMoveX() > 0 || playerModel.getMoveY() > 0) {
                if (!kissResetAnimator.isRunning()) {
                    preparePlayersComebackAnimation();
                    kissResetAnimator.start();
                }
                break;
            }
        }
        notifyPropertyChanged(84);

        // Reset answers, stop timer
        leftAnswerModel.setAnswer(null);
        rightAnswerModel.setAnswer(null);
        kissModel.stopCountDown();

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
