/*
 * Handles the tutorial step where the viewer picks a gift. It stops the shake hint and builds a
 * gift message of the right type, sent from seat 0 to seat 7. It then logs analytics, hides the
 * shade and animates the gift. After six seconds it moves on to the message offer.
 */
package com.privinix.spinthebottle.model.game

import android.util.Log

import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.api.data.assets.GiftStoreData
import com.privinix.spinthebottle.api.data.response.AvaGiftMessage
import com.privinix.spinthebottle.api.data.response.DrinkGiftMessage
import com.privinix.spinthebottle.api.data.response.HatGiftMessage
import com.privinix.spinthebottle.loader.withMain
import com.privinix.spinthebottle.model.gift.IncomingGiftFactory
import com.privinix.spinthebottle.utils.statistics.IEventsLogger

import kotlinx.coroutines.delay

internal suspend fun TutorialModel.sendGiftResponseCoroutine(gd: GiftStoreData) {
    Log.d("Tutorial", "Gift ${gd.id} sent")
    withMain { SendGiftResponseCancelShake(this@sendGiftResponseCoroutine)() }
    // This is a fractional bump: for example, 3f becomes 3.01f, and the whole part stays the same.
    step += 0.01f
    // Any category other than DRINK or HAT falls back to an avatar gift message.
    val message = when (gd.category) {
        GiftStoreData.Category.DRINK -> DrinkGiftMessage().apply {
            drink_type = gd.id
        }
        GiftStoreData.Category.HAT -> HatGiftMessage().apply {
            hat_type = gd.id
        }
        else -> AvaGiftMessage().apply {
            gift_type = gd.id
        }
    }
    // Opponent sits at position 7, the viewer at position 0
    players[7].player?.apply {
        message.receiver = UserShort(id, male, name, photo_url, pass_premium)
        // This block is nested inside the opponent block, so user and bottle are set only when
        // seat 7 also holds a player.
        players[0].player?.apply {
            message.user = UserShort(id, male, name, photo_url, pass_premium)
            message.setBottle(bottle)
        }
    }
    sendEvent("tutorial_3_gift_click", mapOf("product_id" to message.giftType))
    eventsLogger.trackTutorialStep(IEventsLogger.TutorialStep.TUTORIAL_3_GIFT_CLICK, message.giftType)
    val giftFactory = IncomingGiftFactory(bottle)
    val gift = giftFactory.createIncomingGift(message, players[0], players[7])
    // Both the model flag and the libGDX shade actor are cleared. The actor change is posted to
    // run on the gdx thread.
    isShadeVisible = false
    gdxApp.postRunnable {
        gdxGame.tutorialShade.isVisible = false
    }
    withMain { SendGiftResponseFlyGift(this@sendGiftResponseCoroutine, gift)() }
    // This gives the gift flight six seconds before the message offer appears.
    delay(6000)
    sendMessageOffer()
}
