/*
 * Holds the bindable display state of one seated player: the bound Player record, the gifts drawn
 * on them, the kiss counter and several animated values (rotation, kiss pulse, a floating heart,
 * and a seat offset with scale). The constructor takes its collaborators from Bottle.component and
 * builds every animator once. It then listens to OwnUserInfo, PlayerHolder and ContentModel so
 * that bindings are re-announced and the marked flag is recomputed when they change. setPlayer
 * swaps the record and rebuilds the gift list; every gift goes through appendGift, which fades
 * older gifts, adds kisses and starts a heart. Moves are configured with prepareEntranceAnimation
 * or prepareComebackAnimation and then run through getMoveAnimator.
 */
package com.privinix.spinthebottle.model.game;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.graphics.PointF;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.Player;
import com.privinix.spinthebottle.api.data.assets.GiftData;
import com.privinix.spinthebottle.api.data.response.AvaGiftMessage;
import com.privinix.spinthebottle.api.data.response.DrinkGiftMessage;
import com.privinix.spinthebottle.api.data.response.GameAnswerMessage;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.content.ChatActions;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.gift.IncomingAvaGift;
import com.privinix.spinthebottle.model.gift.IncomingDrinkGift;
import com.privinix.spinthebottle.model.gift.IncomingGift;
import com.privinix.spinthebottle.model.gift.IncomingHatGift;
import com.privinix.spinthebottle.model.store.IncomingHeart;
import com.privinix.spinthebottle.model.store.StoreHeartModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.ProfileUtils;
import com.privinix.spinthebottle.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Model for representing {@link Player}
 */
public class PlayerModel extends BaseObservable {

    /**
     * Filled by injection at the top of the constructor; the listeners registered below read these
     * fields, so they must be set before those listeners are added.
     */
    @Inject
    Resources res;
    @Inject
    Context context;
    @Inject
    Utils utils;
    @Inject
    Assets assets;
    @Inject
    PlayerHolder playerHolder;
    @Inject
    ContentModel contentModel;
    @Inject
    OwnUserInfo ownInfo;
    @Inject
    Handler handler;
    @Inject
    PhysicalModel physicalModel;
    @Inject
    StoreHeartModel storeHeart;
    @Inject
    SocialManager socialManager;
    @Inject
    ProfileUtils profileUtils;
    @Inject
    ChatActions chatActions;

    /**
     * May be null; the model then counts as empty and most getters return null, 0, "" or false.
     */
    private Player player;
    private AnimatorSet shakeAnimator, kissesPulsationAnimator;
    private ValueAnimator heartMoveAnimator;
    private AnimatorSet heartFloatAnimator, playerMoveAnimator;
    private ValueAnimator xAnimator, yAnimator, scaleAnimator;
    /**
     * True while this player's id is in PlayerHolder's player list; findOutSelected keeps it and
     * notifies only when the value flips.
     */
    private boolean marked;
    private int serialNumber;
    /**
     * Read by the view through getPlayerGifts. appendGift adds to it, and fadeGift removes entries
     * later on the Handler.
     */
    private ArrayList<IncomingGift> gifts = new ArrayList<>();
    private float scale = 1;

    /**
     * Offsets from the seat in real units; 0,0 with scale 1 is the resting seat, which
     * prepareComebackAnimation returns to.
     */
    private float moveX, moveY;
    private float rotation, kissesScale = 1;
    /**
     * The two Base values and heartFloatDistance are computed lazily on the first heart for
     * another player; a 0 marks them as not yet computed.
     */
    private float heartTranslationX, heartTranslationY, heartTranslationXBase, heartTranslationYBase,
            heartFloatDistance, heartAlpha;

    public PlayerModel(Player player) {
        // Must run first, because the callbacks registered further down dereference ownInfo,
        // playerHolder, contentModel and chatActions.
        Bottle.component.inject(this);
        this.player = player;
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1);
        // Shared by both halves, so rotation goes 0 to 10 and back to 0 over 100 + 100 = 200 ms.
        ValueAnimator.AnimatorUpdateListener shakeUpdateListener = animation -> {
            rotation = (float) animation.getAnimatedValue();
            notifyPropertyChanged(127);
        };
        // The pulse runs 1 → 1.2 → 0.9 → 1 over 150 + 200 + 150 = 500 ms.
        ValueAnimator.AnimatorUpdateListener kissesUpdateListener = animation -> {
            kissesScale = (float) animation.getAnimatedValue();
            notifyPropertyChanged(45);
        };
        ValueAnimator shakeStartAnimator = ValueAnimator.ofFloat(0, 10);
        shakeStartAnimator.setDuration(100)
                .setInterpolator(decelerateInterpolator);
        shakeStartAnimator.addUpdateListener(shakeUpdateListener);
        ValueAnimator shakeEndAnimator = ValueAnimator.ofFloat(10, 0);
        shakeEndAnimator.setDuration(100)
                .setInterpolator(decelerateInterpolator);
        shakeEndAnimator.addUpdateListener(shakeUpdateListener);
        shakeAnimator = new AnimatorSet();
        shakeAnimator.playSequentially(shakeStartAnimator, shakeEndAnimator);

        ValueAnimator kissStartAnimator = ValueAnimator.ofFloat(1, 1.2f);
        kissStartAnimator.setDuration(150)
                .setInterpolator(decelerateInterpolator);
        kissStartAnimator.addUpdateListener(kissesUpdateListener);
        ValueAnimator kissPoorAnimator = ValueAnimator.ofFloat(1.2f, 0.9f);
        kissPoorAnimator.setDuration(200)
                .setInterpolator(decelerateInterpolator);
        kissPoorAnimator.addUpdateListener(kissesUpdateListener);
        ValueAnimator kissEndAnimator = ValueAnimator.ofFloat(0.9f, 1);
        kissEndAnimator.setDuration(150)
                .setInterpolator(decelerateInterpolator);
        kissEndAnimator.addUpdateListener(kissesUpdateListener);
        kissesPulsationAnimator = new AnimatorSet();
        kissesPulsationAnimator.playSequentially(kissStartAnimator, kissPoorAnimator, kissEndAnimator);

        // Created without values; appendGift sets the start and end before each run. It plays
        // together with the 2000 ms alpha fade from 1 to 0.
        heartMoveAnimator = ValueAnimator.ofFloat()
                .setDuration(2000);
        heartMoveAnimator.setInterpolator(decelerateInterpolator);
        heartMoveAnimator.addUpdateListener(animation -> {
            heartTranslationY = (float) animation.getAnimatedValue();
            notifyPropertyChanged(101);
        });
        ValueAnimator heartAlphaAnimator = ValueAnimator.ofFloat(1, 0)
                .setDuration(2000);
        heartAlphaAnimator.setInterpolator(decelerateInterpolator);
        heartAlphaAnimator.addUpdateListener(animation -> {
            heartAlpha = (float) animation.getAnimatedValue();
            notifyPropertyChanged(123);
        });
        heartFloatAnimator = new AnimatorSet();
        heartFloatAnimator.playTogether(heartMoveAnimator, heartAlphaAnimator);

        // All three are created empty; the prepare methods set their durations and ranges, and
        // playerMoveAnimator runs them together.
        xAnimator = ValueAnimator.ofFloat();
        xAnimator.setInterpolator(decelerateInterpolator);
        xAnimator.addUpdateListener(animation -> setMoveX((float) animation.getAnimatedValue()));
        yAnimator = ValueAnimator.ofFloat();
        yAnimator.setInterpolator(decelerateInterpolator);
        yAnimator.addUpdateListener(animation -> setMoveY((float) animation.getAnimatedValue()));
        scaleAnimator = ValueAnimator.ofFloat();
        scaleAnimator.setInterpolator(decelerateInterpolator);
        scaleAnimator.addUpdateListener(animation -> setScale((float) animation.getAnimatedValue()));
        playerMoveAnimator = new AnimatorSet();
        playerMoveAnimator.playTogether(xAnimator, yAnimator, scaleAnimator);

        ownInfo.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reacts only when this player is the one chosen in PlayerHolder or in
                // ChatActions; changes for other players are ignored.
                if (propertyId == 33 &&
                        (isIdEquals(playerHolder.getId()) || isIdEquals(chatActions.getUserId()))) {
                    notifyPropertyChanged(117);
                }
            }
        });

        // The stream and the property callback both recompute marked. The callback also
        // re-announces another binding, because it fires without new list content.
        playerHolder.observePlayers()
                .subscribe(this::findOutSelected);
        playerHolder.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (propertyId == 72) {
                    notifyPropertyChanged(54);
                    findOutSelected(playerHolder.getPlayers());
                }
            }
        });

        contentModel.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            // Remembers the move seen at the previous callback, so the notification fires only for
            // changes made while the move was still 0.
            private float lastMove;

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (propertyId == 125 && lastMove == 0) {
                    notifyPropertyChanged(54);
                }
                lastMove = contentModel.getMove();
            }
        });
    }

    /**
     * Linear scan by id. An empty list clears marked, and bindings are notified only on a
     * transition.
     */
    private void findOutSelected(List<Player> players) {
        for (Player player : players) {
            if (isIdEquals(player.id)) {
                if (!marked) {
                    marked = true;
                    notifyPropertyChanged(82);
                }
                return;
            }
        }
        if (marked) {
            marked = false;
            notifyPropertyChanged(82);
        }
    }

    /**
     * Gifts are cleared before being rebuilt from the record. Each set* call goes through
     * appendGift, so restored gifts also fade older ones and may start a heart, while
     * player.kisses keeps the value the record came with. An ava gift is skipped when its stick point is in
     * NOT_SUPPORTED_STICK_POINTS. A null player only clears gifts, and notifyChange refreshes
     * every binding.
     */
    public void setPlayer(@Nullable Player player, int serialNumber) {
        this.player = player;
        this.serialNumber = serialNumber;
        gifts.clear();
        if (player != null) {
            int kisses = player.kisses;
            if (!TextUtils.isEmpty(player.ava_gift) && assets.verifyGift(player.ava_gift) &&
                    !AvaGiftMessage.NOT_SUPPORTED_STICK_POINTS.contains(assets.getGiftData(player.ava_gift).stickPoint)) {
                setAvaGift(new IncomingAvaGift(player.ava_gift, this));
            }
            if (!TextUtils.isEmpty(player.hat) && assets.verifyGift(player.hat)) {
                setHat(new IncomingHatGift(player.hat, this));
            }
            if (!TextUtils.isEmpty(player.drink) && assets.verifyGift(player.drink)) {
                setDrink(new IncomingDrinkGift(player.drink, this));
            }
            player.kisses = kisses;
        }
        notifyChange();
    }

    public String getPhotoUrl() {
        return player == null ? null : player.photo_url;
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    public boolean isEmpty() {
        return player == null;
    }

    /**
     * An empty model never matches, not even a null id.
     */
    public boolean isIdEquals(String playerId) {
        return player != null && TextUtils.equals(player.id, playerId);
    }

    public void shake() {
        shakeAnimator.start();
    }

    @Bindable
    public float getMoveX() {
        return moveX;
    }

    public void setMoveX(float moveX) {
        this.moveX = moveX;
        notifyPropertyChanged(73);
    }

    @Bindable
    public float getMoveY() {
        return moveY;
    }

    public void setMoveY(float moveY) {
        this.moveY = moveY;
        notifyPropertyChanged(76);
    }

    @Bindable
    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        notifyPropertyChanged(111);
    }

    @Bindable
    public float getRotation() {
        return rotation;
    }

    @Bindable
    public List<IncomingGift> getPlayerGifts() {
        return gifts;
    }

    public int getKisses() {
        return isEmpty() ? 0 : player.kisses;
    }

    @Bindable
    public float getKissesScale() {
        return kissesScale;
    }

    @Bindable
    public float getHeartTranslationX() {
        return heartTranslationX;
    }

    @Bindable
    public float getHeartTranslationY() {
        return heartTranslationY;
    }

    @Bindable
    public float getHeartAlpha() {
        return heartAlpha;
    }

    /**
     * True only for another player while PlayerHolder.getMode() returns 1, the content is GIFTS
     * and the move is 0; onClick uses it to choose between toggling and selecting.
     */
    @Bindable
    public boolean isReceivable() {
        return player != null &&
                !ownInfo.isOwnId(player.id) &&
                playerHolder.getMode() == 1 &&
                contentModel.getContent() == ContentModel.Content.GIFTS &&
                contentModel.getMove() == 0;
    }

    @Bindable
    public boolean isMarked() {
        return marked;
    }

    public String getName() {
        // For example, name "Sam" with serialNumber 2 gives "Sam[2]"; with 0 or a negative number
        // it gives "Sam".
        return player == null ? null : serialNumber > 0 ? String.format("%s[%d]", player.name, serialNumber) : player.name;
    }

    public void onClick(View view) {
        if (isEmpty()) {
            return;
        }
        // In the receivable state a tap toggles the player in PlayerHolder. Otherwise it selects
        // the player, then opens the game profile for the own user or switches other players to
        // the gift content.
        if (isReceivable()) {
            playerHolder.togglePlayer(player);
        } else {
            playerHolder.setPlayer(player);
            if (ownInfo.isOwnId(player.id)) {
                profileUtils.openGameProfile(player.id);
            } else {
                contentModel.setContent(ContentModel.Content.GIFTS);
            }
        }
    }

    public void setHat(IncomingGift gift) {
        if (player != null) {
            player.hat = gift.getGiftType();
            appendGift(gift);
        }
    }

    /**
     * The count comes from the message when one is present, and a negative count is clamped to 0.
     * isDrunk then compares it with 10.
     */
    public void setDrink(IncomingDrinkGift gift) {
        if (player != null) {
            player.drink = gift.getGiftType();
            DrinkGiftMessage message = gift.getMessage();
            if (message != null) {
                player.drink_count = message.count;
                if (player.drink_count < 0) {
                    player.drink_count = 0;
                }
            }
            appendGift(gift);
        }
    }

    public void setAvaGift(IncomingGift gift) {
        if (player != null) {
            player.ava_gift = gift.getGiftType();
            appendGift(gift);
        }
    }

    private void increaseKisses(int amount) {
        if (!isEmpty()) {
            player.kisses += amount;
            notifyPropertyChanged(136);
            kissesPulsationAnimator.start();
        }
    }

    /**
     * Adds the gift and notifies first, so the new gift is drawn before older ones start fading.
     */
    private void appendGift(IncomingGift gift) {
        gifts.add(gift);
        notifyPropertyChanged(36);

        GiftData currentGiftData = gift.getGiftData();
        GiftData.StickPoint currentPoint = currentGiftData.stickPoint;
        GiftData.Category currentCategory = currentGiftData.category;
        // Older gifts on the same stick point fade out to make room for the new one
        for (IncomingGift oldGift : gifts) {
            GiftData oldGiftData = oldGift.getGiftData();
            // Skips the new gift and any gift already fading, so each old gift is faded at most
            // once. Removal is posted after 2000 + 5000 = 7000 ms or after 2000 + 13000 = 15000
            // ms. Face items of the same category take the shorter delay.
            if (oldGift != gift && oldGiftData.stickPoint == currentPoint && !oldGift.isFadeStarted()) {
                switch (currentPoint) {
                    case DRINK:
                    case HAT:
                        fadeGift(oldGift, 2000, 5000);
                        break;
                    case EARS:
                    case GLASSES:
                    case MASK:
                    case MUSTACHE:
                        if (oldGiftData.category != currentCategory) {
                            fadeGift(oldGift, 2000, 13000);
                        } else {
                            fadeGift(oldGift, 2000, 5000);
                        }
                        break;
                    case AVA:
                    case SLUG:
                    case BOW:
                    case DOUBLE_BOW:
                        fadeGift(oldGift, 2000, 13000);
                        break;
                }
            }
        }
        // A positive kiss value adds kisses and starts the pulse; a gift with kiss 0 leaves the
        // counter alone.
        if (currentGiftData.kiss > 0) {
            increaseKisses(currentGiftData.kiss);
            notifyPropertyChanged(136);
        }
        int gold = gift.getGold();
        if (gold > 0) {
            PointF offset = gift.getOffset();
            // For the own user, the heart goes to StoreHeartModel in absolute coordinates: the
            // seat in real units, plus the move offset, plus the gift offset scaled. For example,
            // with scale 1.0625 an offset.x of 16 adds 17.
            if (ownInfo.isOwnId(getId())) {
                PhysicalModel.VirtualCoordinates[] seats = PhysicalModel.VirtualCoordinates.values();
                PhysicalModel.VirtualCoordinates seat = seats[player.seat];
                float x = physicalModel.getRealCoordinate(seat.x) + moveX + offset.x * scale;
                float y = physicalModel.getRealCoordinate(seat.y) + moveY + offset.y * scale;
                storeHeart.getIncomingHearts().add(new IncomingHeart(gold, x, y));
                storeHeart.notifyPropertyChanged(110);
            } else {
                // For other players, a running heart is cancelled so the new one starts from its
                // base position.
                if (heartFloatAnimator.isRunning()) {
                    heartFloatAnimator.cancel();
                }
                // Centers the heart drawable inside a box of the given virtual size; this is
                // computed once and then reused.
                if (heartTranslationXBase == 0 || heartFloatDistance == 0) {
                    heartFloatDistance = physicalModel.getRealSize(100);
                    heartTranslationXBase = (physicalModel.getRealSize(125.3f) - utils.getDrawable(R.drawable.item_heart).getIntrinsicWidth()) / 2;
                    heartTranslationYBase = (physicalModel.getRealSize(121.5f) - utils.getDrawable(R.drawable.item_heart).getIntrinsicHeight()) / 2;
                }
                heartTranslationX = heartTranslationXBase + offset.x;
                notifyPropertyChanged(98);
                // The heart rises by heartFloatDistance from base + offset.y while it fades out.
                heartMoveAnimator.setFloatValues(heartTranslationYBase + offset.y, heartTranslationYBase + offset.y - heartFloatDistance);
                heartFloatAnimator.start();
            }
        }
    }

    /**
     * The gift stays in the list while it fades, so the view keeps drawing it. The removal is
     * posted on the Handler after fadeTime + keepTime.
     */
    public void fadeGift(IncomingGift gift, long fadeTime, long keepTime) {
        gift.fade(fadeTime, keepTime);
        handler.postDelayed(() -> {
            gifts.remove(gift);
            notifyPropertyChanged(36);
        }, fadeTime + keepTime);
    }

    public String getId() {
        // Returns an empty string rather than null for an empty model.
        return player == null ? "" : player.id;
    }

    public void acceptAnswer(GameAnswerMessage message) {
        // Only answers of type "game_kiss" add a kiss.
        if (TextUtils.equals(message.type, "game_kiss")) {
            increaseKisses(1);
            notifyPropertyChanged(136);
        }
    }

    @Bindable
    public boolean isDrunk() {
        return player != null && player.drink_count > 10;
    }

    /**
     * Each range starts from the current values, so an interrupted move continues without a jump.
     * The caller starts the move with getMoveAnimator. The target x depends on spectator and the
     * target scale is 1.0625.
     */
    public void prepareEntranceAnimation(boolean spectator) {
        PhysicalModel.VirtualCoordinates[] seats = PhysicalModel.VirtualCoordinates.values();
        xAnimator.setDuration(1000);
        yAnimator.setDuration(1000);
        scaleAnimator.setDuration(1000);
        xAnimator.setFloatValues(moveX, physicalModel.getRealSize((spectator ? -90.2f : 88.3f) - seats[player.seat].x));
        yAnimator.setFloatValues(moveY, physicalModel.getRealSize(-0.9f - seats[player.seat].y));
        scaleAnimator.setFloatValues(scale, 1.0625f);
    }

    /**
     * Returns to offset 0,0 and scale 1 in 500 ms, half the entrance time.
     */
    public void prepareComebackAnimation() {
        xAnimator.setDuration(500);
        yAnimator.setDuration(500);
        scaleAnimator.setDuration(500);
        xAnimator.setFloatValues(moveX, 0);
        yAnimator.setFloatValues(moveY, 0);
        scaleAnimator.setFloatValues(scale, 1);
    }

    public Animator getMoveAnimator() {
        return playerMoveAnimator;
    }

    public boolean isMale() {
        // An empty seat counts as male.
        return isEmpty() || player.male;
    }

    public int getSerialNumber() {
        return serialNumber;
    }
}
