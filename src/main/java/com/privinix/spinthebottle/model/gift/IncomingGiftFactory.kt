/*
 * Turns an incoming gift message into the IncomingGift subclass that matches its type.
 */
package com.privinix.spinthebottle.model.gift

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage
import com.privinix.spinthebottle.model.game.PlayerModel

class IncomingGiftFactory(val bottle: Bottle) {

    fun createIncomingGift(giftMessage: BaseGiftMessage, senderModel: PlayerModel, receiverModel: PlayerModel): IncomingGift {
        // The type field is used here, not giftType. Any type other than these two becomes an
        // IncomingAvaGift.
        return when(giftMessage.type){
            "game_hat" -> IncomingHatGift(bottle,giftMessage,senderModel,receiverModel)
            "game_drink" -> IncomingDrinkGift(bottle,giftMessage,senderModel,receiverModel)
            else -> IncomingAvaGift(bottle,giftMessage,senderModel,receiverModel)
        }
    }
}
