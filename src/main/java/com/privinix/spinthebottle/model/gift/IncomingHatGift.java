/*
 * Hat gift stored on the receiver through setHat, always at offset getRealSize(-60.75) on both
 * axes and tilted -45 degrees.
 */
package com.privinix.spinthebottle.model.gift;

import android.graphics.PointF;

import com.privinix.spinthebottle.api.data.response.BaseGiftMessage;
import com.privinix.spinthebottle.model.game.PlayerModel;

public class IncomingHatGift extends IncomingGift {

    public IncomingHatGift(BaseGiftMessage message, PlayerModel sender, PlayerModel receiver) {
        super(message, sender, receiver);
    }

    /**
     * Created already stuck to the player, so the offset is computed at once instead of in flyUp.
     */
    public IncomingHatGift(String giftType, PlayerModel model) {
        super(giftType, model);

        place();
    }

    @Override
    public void addToPlayer(PlayerModel playerModel) {
        playerModel.setHat(this);
    }

    @Override
    protected PointF computeOffset(String imagePath) {
        return new PointF(physicalModel.getRealSize(-60.75F),
                physicalModel.getRealSize(-60.75F));
    }

    @Override
    protected float getTargetAngle() {
        // The same angle is the target rotation of the flight and the fixed rotation once the hat
        // is stuck.
        return -45;
    }
}
