/*
 * Keeps flying gifts in step with server messages and with their on-screen actors. postInit has to
 * run before any message arrives, because it sets up the subscriptions for gift, drink and hat
 * messages, game entry and game leave. Each gift message whose sender and receiver are both in
 * players becomes an IncomingGift. That gift is stored in incomingGifts and launched from the
 * sender's position on a layer chosen by its stick point, and gifts the receiver already wears at
 * that point are faded. Entering a game deactivates and clears every stored gift, and a player who
 * leaves loses the gifts addressed to them.
 */
package com.privinix.spinthebottle.model.gift

import android.text.TextUtils

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.assets.GiftStoreData.StickPoint
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage
import com.privinix.spinthebottle.api.data.response.GameLeaveMessage
import com.privinix.spinthebottle.model.game.PlayerModel
import com.privinix.spinthebottle.utils.statistics.crashtracker

import rx.Observable

class GiftsModel(val bottle: Bottle) {

    private val utils by lazy { bottle.utils }
    private val players by lazy { bottle.playerModels }
    private val gameData by lazy { bottle.gameData }
    private val gdxGame by lazy { bottle.gdxGame }
    /**
     * flyIncomingGift adds every gift here, even one it then returns early on; only reset and
     * onGameLeave remove entries.
     */
    val incomingGifts = mutableListOf<IncomingGift>()
    private val incomingGiftFactory = IncomingGiftFactory(bottle)

    fun postInit() {
        Observable.merge(
            gameData.observeDataNotEmpty<BaseGiftMessage>("game_gift"),
            gameData.observeDataNotEmpty<BaseGiftMessage>("game_drink"),
            gameData.observeDataNotEmpty<BaseGiftMessage>("game_hat")
        )
            .subscribe { onGift(it) }
        gameData.observeDataUpdates("game_enter")
            .subscribe { reset() }
        gameData.observeDataNotEmpty<GameLeaveMessage>("game_leave")
            .subscribe { it?.let { onGameLeave(it) } }
    }

    private fun onGameLeave(leaveMessage: GameLeaveMessage) {
        // An explicit iterator lets matching gifts be removed while the list is walked, without a
        // concurrent-modification error.
        val it = incomingGifts.iterator()
        while (it.hasNext()) {
            val gift = it.next()
            val message = gift.message ?: continue
            val receiver = message.receiver ?: continue
            // A gift whose receiver id is null is never matched, so it stays stored.
            if (receiver.id != null && TextUtils.equals(receiver.id, leaveMessage.user.id)) {
                it.remove()
                // The gift is removed before its actor is destroyed, so no later pass over the
                // list reaches a gift whose actor is gone.
                gift.deactivate()
                val actor = gift.gdxGift
                if (actor != null)
                    gdxGame.destroyGift(actor)
            }
        }
    }

    private fun onGift(giftMessage: BaseGiftMessage) {
        var sender: PlayerModel? = null
        var receiver: PlayerModel? = null
        for (player in players) {
            // Because `when` stops at its first match, a player whose id matches both the sender
            // and the receiver is taken only as the sender, and the gift is then dropped unless
            // another player matches the receiver.
            when {
                player.isIdEquals(giftMessage.user.id) -> sender = player
                player.isIdEquals(giftMessage.receiver.id) -> receiver = player
            }
        }
        // A gift from or to a player who is not in players is ignored.
        if (sender != null && receiver != null) {
            flyIncomingGift(incomingGiftFactory.createIncomingGift(giftMessage, sender, receiver))
        }
    }

    fun flyIncomingGift(incomingGift: IncomingGift) {
        incomingGifts.add(incomingGift)
        // The gift is stored before these returns, so one without a sender or gift data stays
        // listed but never flies.
        val senderModel = incomingGift.senderModel ?: return
        val receiverModel = incomingGift.receiverModel
        val spine = incomingGift.spine
        val giftData = incomingGift.giftData ?: return
        val stickPoint = giftData.stickPoint
        // The gift flies on the layer it will stick to: drink 1, hat 2, every other stick point 0.
        val layer = when (stickPoint) {
            StickPoint.DRINK -> 1
            StickPoint.HAT -> 2
            else -> 0
        }
        crashtracker.log("flyIncomingGift: ${incomingGift.giftType}")
        // Image gifts get their width and height from utils, and the negated left and top of that
        // size are passed as an offset.
        val gdxGift = if (spine == null) {
            val image = incomingGift.giftImage
            val size = utils.getGiftSize(image)
            gdxGame.flyGift(
                image, size.width(), size.height(),
                senderModel.virtualX, senderModel.virtualY,
                senderModel.scale, -size.left, -size.top, layer
            )
        } else {
            gdxGame.flySpineGift(
                spine,
                senderModel.virtualX, senderModel.virtualY,
                senderModel.scale, layer
            )
        }
        incomingGift.setGdx(gdxGame, gdxGift)
        incomingGift.flyUp()
        val senderCategory = giftData.category
        // Fade out gifts the receiver already wears at the same stick point
        for (gift in receiverModel.gifts) {
            // A worn gift without gift data is skipped; later gifts are still faded.
            val incomingGiftData = gift.giftData ?: continue
            if (gift === incomingGift || incomingGiftData.stickPoint != stickPoint) {
                continue
            }
            // A gift that is already fading is not faded again.
            if (gift.isFadeStarted) {
                continue
            }
            // Drinks and hats fade anything at their point, while ears, glasses, mask and mustache
            // gifts fade only a worn gift of the same category. Other stick points fade nothing.
            when (stickPoint) {
                StickPoint.DRINK, StickPoint.HAT ->
                    receiverModel.fadeGift(gift, 2000, 0)

                StickPoint.EARS, StickPoint.GLASSES, StickPoint.MASK, StickPoint.MUSTACHE -> {
                    if (incomingGiftData.category == senderCategory)
                        receiverModel.fadeGift(gift, 2000, 0)
                }
                else -> {}
            }
        }
    }

    fun reset() {
        // Deactivating comes before clearing because the list is the only reference this class
        // keeps to the gifts.
        for (incomingGift in incomingGifts)
            incomingGift.deactivate()
        incomingGifts.clear()
    }
}
