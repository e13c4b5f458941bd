/*
 * Describes one store gift: its media, sounds, placement and prices, plus the user's stats,
 * selected players and services, all reached through the Bottle it carries. Prices scale with the
 * number of players currently in playerHolder. onPick first asks storePicker to check the gift,
 * then updates the statistics series and receiver count, and sends one request per selected
 * player, with the request class chosen by category. The isAvailableBy properties compare the
 * user's own stats against the _s requirement values, where a zero or absent requirement counts as
 * met.
 */
package com.privinix.spinthebottle.api.data.assets

import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.request.GiftSendRequest
import com.privinix.spinthebottle.model.content.PlayerHolder
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.StoreItem
import com.privinix.spinthebottle.utils.StorePicker
import com.privinix.spinthebottle.utils.statistics.StatisticsHub

class GiftStoreData(
    val bottle: Bottle,
    override val id: String,
    val alcohol: Boolean,
    val crown: Boolean,
    val kiss: Int,
    val category: Category,
    override val chatIcon: String,
    val finishSounds: Array<String>,
    val flyImages: Array<String>,
    val keepFlyImage: Boolean,
    val premiumSeries: Int,
    val premiumType: String?,
    val startSounds: Array<String>,
    val stickImages: Array<String>,
    val stickPoint: StickPoint,
    val vfx: VfxType,
    override val storeImage: String,
    val storePrice: Int,
    val storePriceReal: Int,
    val vkMedia: String?,
    val spine: Array<String>?,
) : StoreGoods {

    /**
     * These getters go through bottle on every read, so each use sees what bottle returns at that
     * moment.
     */
    private val api: ApiManager
        get() = bottle.api
    private val ownInfo: OwnUserInfo
        get() = bottle.ownInfo
    private val playerHolder: PlayerHolder
        get() = bottle.playerHolder
    private val socialManager: SocialManager
        get() = bottle.social
    private val statisticsHub: StatisticsHub
        get() = bottle.statisticsHub
    private val storePicker: StorePicker
        get() = bottle.storePicker

    override var storeItem: StoreItem? = null

    /**
     * Category prints in lowercase, so category DRINK with id "beer" gives "drink:beer:chat" here
     * and "drink:beer" as storeName.
     */
    override val chatMessage = "$category:$id:chat"
    val chatSuffix = "$category:$id:suffix"
    override val storeName = "$category:$id"

    /**
     * The new object shares bottle and the same array instances; only storeItem is replaced by the
     * result of its own copy(), or stays null.
     */
    fun copy() =
        GiftStoreData(
            bottle,
            id,
            alcohol,
            crown,
            kiss,
            category,
            chatIcon,
            finishSounds,
            flyImages,
            keepFlyImage,
            premiumSeries,
            premiumType,
            startSounds,
            stickImages,
            stickPoint,
            vfx,
            storeImage,
            storePrice,
            storePriceReal,
            vkMedia,
            spine,
        ).also {
            it.storeItem = storeItem?.copy()
        }

    /**
     * Integer division of the user's real gold by the unit price, so 25 gold at price 10 gives 2;
     * a price of zero or less returns -1 and avoids dividing by zero.
     */
    override val amountAvailable: Int
        get() = if (storePriceReal > 0) bottle.ownInfo.goldReal / storePriceReal else -1

    /**
     * Per-player price times selected players, so with no players selected the heart price is 0.
     */
    override val heartPrice: Int
        get() = storePrice * playerHolder.players.size

    /**
     * With 3 players at 10 this gives 30; with no players it falls back to the single price 10
     * instead of 0.
     */
    override val realPrice: Int
        get() = if (playerHolder.players.size > 0)
            storePriceReal * playerHolder.players.size
        else
            storePriceReal

    override fun onPick(view: View) {
        // Any result other than OK stops here, before statistics change or anything is sent.
        if (storePicker.check(this) != NotAvailableReason.OK) return
        val players = playerHolder.players
        // The series is raised once per pick, so every request sent in this loop carries the same
        // series number and receiver count.
        ++statisticsHub.giftSeries
        statisticsHub.giftReceivers = players.size
        players.forEach {
            when (category) {
                // GIFT and FACE share the same ava request class.
                Category.GIFT, Category.FACE -> api.send(GiftSendRequest.AvaGiftSendRequest(id, it.id, statisticsHub.giftReceivers, statisticsHub.giftSeries))
                Category.DRINK -> api.send(GiftSendRequest.DrinkGiftSendRequest(id, it.id, statisticsHub.giftReceivers, statisticsHub.giftSeries))
                Category.HAT -> api.send(GiftSendRequest.HatGiftSendRequest(id, it.id, statisticsHub.giftReceivers, statisticsHub.giftSeries))
                Category.RANDOM -> api.send(GiftSendRequest.RandomGiftSendRequest(id, it.id, statisticsHub.giftReceivers, statisticsHub.giftSeries))
                else -> error("Wrong gift category for $storeName in GiftData")
            }
        }
        // Only for gifts with a real price, the view's data binding, if it has one, is invalidated
        // so bound values are read again.
        if (realPrice > 0) DataBindingUtil.getBinding<ViewDataBinding>(view)?.invalidateAll()
    }

    override val type: Purchasable.PurchaseType
        get() = Purchasable.PurchaseType.UNDEFINED

    override fun onLongClick(v: View): Boolean {
        storePicker.onLongClick(v, this)
        // Returning true marks the long click as consumed.
        return true
    }

    override fun share(sharing: Boolean) {
        val network = socialManager.network
        // Posting happens only when sharing was asked for and the current network supports
        // posting.
        if (sharing && network.supportsPosting()) {
            network.shareNewGift(id)
        }
    }

    override val isAvailableByKisses
        get() = ownInfo.totalKisses >= kisses_s
    override val isAvailableByVip
        get() = !vip && !vip_s || ownInfo.isVip()
    override val isAvailableByFriends: Boolean
        get() = ownInfo.friends?.let { friends_s <= it.size } ?: (friends_s == 0)
    override val isAvailableByAchievements
        get() = achievement_s?.let {
            (name, value) -> ownInfo.achievements.find { TextUtils.equals(name, it.component1()) }
            ?.let { (_, achieved) ->
                achieved == -1 || achieved >= value
            } ?: false
        } ?: true
    override val isAvailableByLeague: Boolean
        get() = league_s == 0 || ownInfo.leagueModel.league >= league_s
    override val isAvailableByHaremPrice: Boolean
        get() = haremPrice_s == 0 || bottle.ownInfo.haremPrice >= haremPrice_s
    override val isAvailableByPrice: Boolean
        get() = price_s == 0 || bottle.ownInfo.price >= price_s
    override val isAvailableByDjScore: Boolean
        get() = dj_score_s == 0 || bottle.ownInfo.djScore >= dj_score_s
    override val isAvailableByGesture: Boolean
        get() = gestures_s == 0 || bottle.ownInfo.gestures >= gestures_s

    enum class Category {
        GIFT,
        DRINK,
        HAT,
        FACE,
        RANDOM;
        /**
         * Lowercase names feed the chat, suffix and store name keys built above.
         */
        override fun toString() = name.lowercase()
    }

    enum class StickPoint {
        BOW, DOUBLE_BOW, DRINK, EARS, AVA, GLASSES, HAT, MASK, MUSTACHE, SLUG
    }

    enum class VfxType {
        NONE, MAGIC, FIRE
    }
}
