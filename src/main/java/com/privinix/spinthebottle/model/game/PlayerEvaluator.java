/*
 * Interpolates an avatar image flying from a sender player's seat to a target player's seat, as an
 * animator TypeEvaluator. Each call takes start and end PlayerModels and returns a float array
 * holding x, y, scale and rotation for the given fraction. Seat positions come from the player's
 * index in gameModel's list, mapped to PhysicalModel's virtual coordinates and adjusted by each
 * player's move offsets. The sender's position and scale are computed once and cached.
 */
package com.privinix.spinthebottle.model.game;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.utils.Assets;

import javax.inject.Inject;

/**
 * Evaluates necessary values for translations and transformations of
 * another player avatar image on the screen
 */
public class PlayerEvaluator implements TypeEvaluator {
    /**
     * These hold the sender's position and scale. While all three are zero, evaluate treats them
     * as not yet computed.
     */
    private float senderX, senderY, senderScale;
    private PointF offset;
    /**
     * This array is indexed by a player's position in gameModel.getPlayers() to find that player's
     * seat coordinates.
     */
    private PhysicalModel.VirtualCoordinates vc[] = PhysicalModel.VirtualCoordinates.values();
    private float targetAngle;

    @Inject
    Assets assets;
    @Inject
    PhysicalModel physicalModel;
    @Inject
    GameModel gameModel;

    /**
     * @param offset for current type of remote players avatar animation
     */
    public PlayerEvaluator(PointF offset, float targetAngle) {
        Bottle.component.inject(this);
        this.offset = offset;
        this.targetAngle = targetAngle;
    }

    @Override
    public Object evaluate(float fraction, Object start, Object end) {
        // The sender is resolved only on the first call, so later moves of the sender do not shift
        // the start point. If a sender truly sits at 0,0 with scale 0, the values are recomputed
        // on every frame.
        if(senderX == 0f && senderY == 0f && senderScale == 0f){
            PlayerModel sender = (PlayerModel) start;
            int senderID = gameModel.getPlayers().indexOf(sender);
            senderX = physicalModel.getRealCoordinate(vc[senderID].x) + sender.getMoveX();
            senderY = physicalModel.getRealCoordinate(vc[senderID].y - 7.5999985f) + sender.getMoveY();
            senderScale = sender.getScale();
        }

        PlayerModel player = (PlayerModel) end;

        float startScale = 1.3f;
        float targetScale = player.getScale();
        float oppFraction = 1 - fraction;
        float localScale;
        int targetID = gameModel.getPlayers().indexOf(player);
        float animTimeFraction = 0.1f;
        // Scale grows from the sender's scale to 1.3 over the first 10% of the animation, holds at
        // 1.3, and shrinks to the target's scale over the last 10%. For example, with a sender
        // scale of 1.0 at fraction 0.05, the scale is (1.3 - 1.0) * 0.5 + 1.0 = 1.15.
        if(fraction < animTimeFraction){
            localScale = (startScale - senderScale) * fraction / animTimeFraction + senderScale;
        }else if(oppFraction < animTimeFraction){
            localScale = (startScale - targetScale) * oppFraction / animTimeFraction + targetScale;
        }else{
            localScale = startScale;
        }
        // The target point adds the animation offset, multiplied by the target's scale, so the
        // avatar lands at the same relative spot on avatars of any size.
        float targetX = physicalModel.getRealCoordinate(vc[targetID].x)
                + player.getMoveX() + offset.x * targetScale;
        // The returned x and y move linearly from the sender (fraction 0) to the target (fraction
        // 1), and the rotation grows linearly from 0 to targetAngle.
        float targetY = physicalModel.getRealCoordinate(vc[targetID].y - 7.5999985f)
                + player.getMoveY() + offset.y * targetScale;
        /* The visible area of the avatar in the splash screen consists of two concentric
        * circles, the second one being 3/4 size of the overall splash layout
        * */
        return new float[]{targetX - (targetX - senderX)*oppFraction,
                targetY - (targetY - senderY)*oppFraction,
                0.75f*localScale, targetAngle*fraction};
    }
}
