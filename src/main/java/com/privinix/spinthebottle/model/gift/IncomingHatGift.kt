/*
 * A gift that rests on the player as a hat, tilted -45 degrees at offset (-32, -32) and registered
 * with setHat.
 */
package com.privinix.spinthebottle.model.gift

import android.graphics.PointF
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage
import com.privinix.spinthebottle.model.game.PlayerModel

class IncomingHatGift : IncomingGift {

    override val targetAngle
            get() = -45F

    override val virtualOffset: PointF
        get() {
            // A new PointF is built on each read, so callers can't mutate a shared offset.
            val hatOffset = -32F
            return PointF(hatOffset, hatOffset)
        }

    constructor(bottle: Bottle, gm: BaseGiftMessage, sm: PlayerModel, rm: PlayerModel) : super(bottle,gm,sm,rm)

    /**
     * An owned hat has no flight, so it is placed at its resting pose right away.
     */
    constructor(bottle: Bottle, giftType: String, receiver: PlayerModel) : super(bottle,giftType,receiver) {
        stick()
    }

    override fun addToPlayer(playerModel: PlayerModel) {
        playerModel.setHat(this)
    }
}
