/*
 * Avatar gift placed with seeded pseudo-random values. Each constructor seeds a SeedRandom, from
 * the message or from the recipient's stored value, and draws X, Y and angle in that fixed order,
 * so reordering the draws changes which value lands where. addToPlayer attaches the gift as the
 * player's avatar gift, and the two getters turn the draws into a rotation and a pixel offset.
 */
package com.privinix.spinthebottle.model.gift;

import android.graphics.PointF;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage;
import com.privinix.spinthebottle.model.game.PlayerModel;
import com.privinix.spinthebottle.utils.SeedRandom;

public class IncomingAvaGift extends IncomingGift {

    private float randomX;
    private float randomY;
    private float randomAngle;

    public IncomingAvaGift(Bottle bottle, BaseGiftMessage msg, PlayerModel sender,
                           PlayerModel recipient) {
        super(bottle, msg, sender, recipient);
        SeedRandom random = new SeedRandom(msg.random);
        randomX = random.random();
        randomY = random.random();
        randomAngle = random.random();
    }

    public IncomingAvaGift(Bottle bottle, String msgString, PlayerModel recipient) {
        super(bottle, msgString, recipient);
        SeedRandom random = new SeedRandom(recipient.getPlayer().getAva_gift_random());
        randomX = random.random();
        randomY = random.random();
        randomAngle = random.random();
        stick();
    }

    @Override
    public void addToPlayer(PlayerModel player) {
        player.setAvaGift(this);
    }

    @Override
    protected float getTargetAngle() {
        // Scales the draw to degrees; for example 0.25 gives 90.
        return randomAngle * 360;
    }

    @Override
    public PointF getVirtualOffset() {
        // Maps each draw r to (2r − 1) × 32, so r = 0 gives −32, 0.5 gives 0 and 1 gives 32.
        return new PointF((randomX * 2 - 1) * 32, (randomY * 2 - 1) * 32);
    }
}
