/*
 * Base model for a gift image that flies from sender to receiver and then stays on the receiver. A
 * gift from a message waits in GIFT_SPACE until flyUp runs a 5-second PlayerEvaluator animation
 * over position, scale and rotation. When the flight ends, the gift switches to PLAYER, takes the
 * stick image, attaches itself through addToPlayer and leaves GiftsModel's list. Gifts from the
 * player constructor start at PLAYER without sender or message. At PLAYER, the bindable getters
 * derive position from stickOffset and fixed values.
 */
package com.privinix.spinthebottle.model.gift;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.api.data.assets.GiftData;
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.game.PlayerEvaluator;
import com.privinix.spinthebottle.model.game.PlayerModel;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.utils.Assets;

import javax.inject.Inject;

public abstract class IncomingGift extends BaseObservable {

    private float translationX;
    private float translationY;
    private float rotation;
    /**
     * The default 3/4 is also the fixed scale returned once the gift sits on a player.
     */
    private float scale = 3f / 4;
    private float alpha = 1;
    private String giftImage;
    private Location location = Location.GIFT_SPACE;
    private BaseGiftMessage giftMessage;
    private PlayerEvaluator playerEvaluator;
    /**
     * Set by flyUp or place; getMoveX and getMoveY dereference it at PLAYER, so one of the two
     * must run first.
     */
    private PointF stickOffset;
    private ValueAnimator alfaAnimator;
    private ValueAnimator giftPosAnimator;
    private String giftType;
    private PlayerModel senderModel;
    private PlayerModel receiverModel;
    private GiftData giftData;
    private PhysicalModel.VirtualCoordinates[] vc = PhysicalModel.VirtualCoordinates.values();


    @Inject
    PhysicalModel physicalModel;
    @Inject
    Assets assets;
    @Inject
    OwnUserInfo ownInfo;
    @Inject
    GiftsModel giftsModel;
    @Inject
    Context context;
    @Inject
    SoundManager soundManager;

    public IncomingGift(BaseGiftMessage message, PlayerModel sender, PlayerModel receiver) {
        this(message.getGiftType(), sender, receiver);

        giftImage = message.getFlyImage();
        giftMessage = message;
    }

    private IncomingGift(String giftType, PlayerModel sender, PlayerModel receiver){
        // Injection must come before the lookup of giftData below, because assets is only set by
        // it.
        Bottle.component.inject(this);

        // A single alpha animator from 1 to 0 is built here and reused by fade; each frame
        // notifies property 118.
        alfaAnimator = ValueAnimator.ofFloat(1, 0);
        alfaAnimator.setInterpolator(new DecelerateInterpolator(1));
        alfaAnimator.addUpdateListener(animation -> {
            alpha = (float) animation.getAnimatedValue();
            notifyPropertyChanged(118);
        });
        this.giftType = giftType;
        senderModel = sender;
        receiverModel = receiver;

        giftData = assets.getGiftData(giftType);
    }

    public void flyUp() {
        // The offset is computed before the flight, because the evaluator steers toward it
        // together with the target angle.
        stickOffset = computeOffset(giftImage);
        playerEvaluator = new PlayerEvaluator(stickOffset, getTargetAngle());
        giftPosAnimator = ValueAnimator.ofObject(playerEvaluator, senderModel, receiverModel).setDuration(5000L);
        giftPosAnimator.addUpdateListener(animation -> {
            // The animated array holds x, y, scale and rotation in that order; the pivot is
            // subtracted to turn the evaluated point into a view translation.
            float[] moveMatrix = ((float[]) animation.getAnimatedValue());
            scale = moveMatrix[2];
            rotation = moveMatrix[3];
            translationX = moveMatrix[0] - getPivotX();
            translationY = moveMatrix[1] - getPivotY();
            notifyChange();
        });
        giftPosAnimator.setInterpolator(new DecelerateInterpolator(1));
        giftPosAnimator.addListener(new Animator.AnimatorListener() {
            // ValueAnimator also calls onAnimationEnd after a cancel, so this flag is what keeps a
            // cancelled flight from landing.
            private boolean isCanceled;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isCanceled) {
                    return;
                }
                switchLocation(Location.PLAYER);
                giftImage = giftMessage.getStickImage();
                // The gift attaches only when receiverModel still matches the message's receiver
                // id; otherwise it just leaves the list.
                if (receiverModel.isIdEquals(giftMessage.receiver.id)) {
                    addToPlayer(receiverModel);
                }

                // This edits GiftsModel's shared list directly, so the owner is notified here on
                // its behalf.
                giftsModel.getIncomingGifts().remove(IncomingGift.this);
                giftsModel.notifyPropertyChanged(14);
                soundManager.playSound(giftMessage.getFinishSound());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCanceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        giftPosAnimator.start();
        soundManager.playSound(giftMessage.getStartSound());
    }

    public abstract void addToPlayer(PlayerModel playerModel);

    protected abstract PointF computeOffset(String imagePath);

    public void place() {
        stickOffset = computeOffset(giftImage);
    }

    @Bindable
    public float getMoveX() {
        // Once stuck, x is getRealSize(62.65) plus the stick offset minus the pivot; during flight
        // it is the animated translation.
        return location == Location.PLAYER ?
                physicalModel.getRealSize(62.65F) + stickOffset.x - getPivotX() : translationX;
    }

    @Bindable
    public float getMoveY() {
        return location == Location.PLAYER ?
                physicalModel.getRealSize(60.75F) + stickOffset.y - getPivotY() : translationY;
    }

    @Bindable
    public float getScale() {
        return location == Location.PLAYER ? 3f / 4 : scale;
    }

    /**
     * This player constructor passes a null sender and has no message, so flyUp cannot be used on
     * gifts built this way.
     */
    public IncomingGift(String giftType, PlayerModel player) {
        this(giftType, null, player);

        giftImage = assets.getAvaGiftImage(giftType, player.getPlayer());
        location = Location.PLAYER;
    }

    @Bindable
    public float getRotation() {
        // At PLAYER the gift shows its subclass's target angle; during flight it shows the
        // animated rotation.
        return location == Location.PLAYER ? getTargetAngle() : rotation;
    }

    @Bindable
    public String getGiftImage() {
        return giftImage;
    }

    @Bindable
    public float getAlpha() {
        return alpha;
    }

    @Bindable
    public float getPivotX() {
        RectF size = assets.getImageSize(giftImage);
        // Example: a gift virtual size of 100 with an image 60 wide at left 5 gives
        // getRealSize(15).
        return physicalModel.getRealSize((assets.getGiftVirtSize() - size.width()) / 2 - size.left);
    }

    @Bindable
    public float getPivotY() {
        RectF size = assets.getImageSize(giftImage);
        return physicalModel.getRealSize((assets.getGiftVirtSize() - size.height()) / 2 - size.top);
    }

    public String getGiftType() {
        return giftType;
    }

    public GiftData getGiftData() {
        return giftData;
    }

    public void fade(long duration, long delay) {
        // Duration and delay are set before start; isFadeStarted reports true from this call on,
        // including the delay.
        alfaAnimator.setDuration(duration)
                .setStartDelay(delay);
        alfaAnimator.start();
    }

    public boolean isFadeStarted() {
        return alfaAnimator.isStarted();
    }

    private void switchLocation(Location location) {
        // All bindable getters depend on location, so an actual change notifies every property at
        // once.
        if (this.location != location) {
            this.location = location;
            notifyChange();
        }
    }

    public int getGold() {
        // Gifts without a message report 0 gold.
        return giftMessage == null ? 0 : giftMessage.gold;
    }

    public PointF getOffset() {
        return stickOffset;
    }

    public BaseGiftMessage getMessage() {
        return giftMessage;
    }

    protected float getTargetAngle() {
        // The default is no rotation; the avatar and hat gifts override it.
        return 0;
    }

    public void deactivate() {
        // Cancelling runs the listener's cancel path, so the landing steps in onAnimationEnd are
        // skipped.
        if (giftPosAnimator.isStarted()) {
            giftPosAnimator.cancel();
        }
    }

    public enum Location {
        GIFT_SPACE,
        PLAYER
    }
}
