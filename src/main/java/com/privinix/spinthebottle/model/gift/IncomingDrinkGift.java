/*
 * Drink gift that is stored on the receiver through setDrink and positioned according to the size
 * of its image.
 */
package com.privinix.spinthebottle.model.gift;

import android.graphics.PointF;
import android.graphics.RectF;

import com.privinix.spinthebottle.api.data.response.BaseGiftMessage;
import com.privinix.spinthebottle.api.data.response.DrinkGiftMessage;
import com.privinix.spinthebottle.model.game.PlayerModel;

public class IncomingDrinkGift extends IncomingGift {

    public IncomingDrinkGift(BaseGiftMessage message, PlayerModel sender, PlayerModel receiver) {
        super(message, sender, receiver);
    }

    /**
     * Created already stuck to the player, so the offset is computed at once instead of in flyUp.
     */
    public IncomingDrinkGift(String giftType, PlayerModel model) {
        super(giftType, model);

        place();
    }

    @Override
    public void addToPlayer(PlayerModel playerModel) {
        playerModel.setDrink(this);
    }

    @Override
    protected PointF computeOffset(String imagePath) {
        RectF size =assets.getImageSize(imagePath);
        float width = size.width();
        float height = size.height();

        // Worked example: an image 60 wide and 80 high gives x = getRealSize(70.75) and y =
        // getRealSize(60.75 - 30) = getRealSize(30.75).
        return new PointF(physicalModel.getRealSize(60.75F + width / 6),
                physicalModel.getRealSize(60.75F - height * 3 / 4 / 2));
    }

    /**
     * The cast relies on drink gifts being built from a DrinkGiftMessage; a gift from the player
     * constructor has no message and returns null.
     */
    @Override
    public DrinkGiftMessage getMessage() {
        return (DrinkGiftMessage)super.getMessage();
    }
}
