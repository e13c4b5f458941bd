/*
 * Passes the constructor's incoming gift to giftsModel.flyIncomingGift each time it is invoked.
 */
package com.privinix.spinthebottle.model.game

import com.privinix.spinthebottle.model.gift.IncomingGift

class SendGiftResponseFlyGift(private val model: TutorialModel, private val incomingGift: IncomingGift) {

    operator fun invoke() {
        model.giftsModel.flyIncomingGift(incomingGift)
    }
}
