/*
 * Places a drink on a player with setDrink, using a fixed virtual offset of 32 by 32.
 */
package com.privinix.spinthebottle.model.gift

import android.graphics.PointF

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage
import com.privinix.spinthebottle.model.game.PlayerModel

class IncomingDrinkGift : IncomingGift {

    constructor(bottle: Bottle, gm: BaseGiftMessage, sm: PlayerModel, rm: PlayerModel)
            : super(bottle, gm, sm, rm) {
    }

    /**
     * Only this constructor, which is built from a drink string and one player, calls stick at
     * once; the message-based constructor does not call it.
     */
    constructor(bottle: Bottle, drink: String, model: PlayerModel) : super(bottle, drink, model) {
        stick()
    }

    override val virtualOffset: PointF
        get() {
            return PointF(32f, 32f)
        }

    override fun addToPlayer(playerModel: PlayerModel) {
        playerModel.setDrink(this)
    }
}
