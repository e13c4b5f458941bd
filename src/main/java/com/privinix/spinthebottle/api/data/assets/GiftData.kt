/*
 * Represents one gift item in the store: it works out its prices and stock from the current
 * players and the own user's gold, and sends the gift to every player at the table when it is
 * picked. Each helper property reads through bottle on every access, so values always match the
 * current game state. onPick runs in a fixed order. First storePicker.check must return OK. Then
 * the statistics series and receiver count are updated. Then one request per player is sent based
 * on category. Last, the bound view is refreshed when a real price applies.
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
import java.util.Locale

class GiftData(val bottle: Bottle,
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
               val spine: Array<String>?
) : StoreGoods {
    /**
     * Keys use Category.toString, which is lowercase. A GIFT with id "x" gives "gift:x:chat".
     */
    override val chatMessage = "$category:$id:chat"
    val chatSuffix = "$category:$id:suffix"
    override val storeName = "$category:$id"
    override var storeItem: StoreItem? = null

    private val api: ApiManager get() = bottle.api
    private val ownInfo: OwnUserInfo get() = bottle.ownInfo
    private val playerHolder: PlayerHolder get() = bottle.playerHolder
    private val socialManager: SocialManager get() = bottle.social
    private val statisticsHub: StatisticsHub get() = bottle.statisticsHub
    private val storePicker: StorePicker get() = bottle.storePicker

    /**
     * Scales with table size. A storePrice of 5 with 3 players costs 15. With no players it is 0.
     */
    override val heartPrice: Int get() = storePrice * playerHolder.players.size

    /**
     * Integer division of the user's real gold by the unit price. 25 gold at a price of 10 gives
     * 2. The result is -1 when the item has no real price.
     */
    override val amountAvailable: Int get() = if (storePriceReal > 0) ownInfo.goldReal / storePriceReal else -1

    /**
     * Unlike heartPrice, this falls back to the single-unit price when there are no players, so it
     * never drops to 0 for a priced item.
     */
    override val realPrice: Int get() = if (playerHolder.players.size > 0)
        storePriceReal * playerHolder.players.size else storePriceReal

    override fun isAvailableByAchievements(): Boolean {
        // With no achievement requirement the item is available. Otherwise the first achievement
        // with a matching id decides, and the returns exit the whole method. If no id matches, the
        // result is false.
        achievement_s?.let { (id, level) ->
            ownInfo.achievements.forEach achievements@ { (achievementId, achievementLevel) ->
                if (TextUtils.equals(id, achievementId)) {
                    // A level of -1 passes whatever the required level is.
                    if (achievementLevel != -1 && achievementLevel < level) {
                        return false
                    }
                    return true
                }
            }
            return false
        } ?: return true
    }
    override fun isAvailableByFriends(): Boolean {
        val friends = ownInfo.friends
        // A null friends list passes only when no friends are required.
        return if (friends == null) friends_s == 0 else friends_s <= friends.size
    }
    override fun isAvailableByGesture(): Boolean {
        return gestures_s == 0 || bottle.ownInfo.gestures >= gestures_s
    }
    override fun isAvailableByHaremPrice(): Boolean {
        return haremPrice_s == 0 || bottle.ownInfo.haremPrice >= haremPrice_s
    }
    override fun isAvailableByKisses(): Boolean {
        return ownInfo.totalKisses >= kisses_s
    }
    override fun isAvailableByLeague(): Boolean {
        return league_s == 0 || ownInfo.leagueModel.league >= league_s
    }
    override fun isAvailableByPrice(): Boolean {
        return price_s == 0 || bottle.ownInfo.price >= price_s
    }
    override fun isAvailableByVip(): Boolean {
        // Parsed as (!vip && !vip_s) || isVip, so a VIP user always passes.
        return !vip && !vip_s || ownInfo.isVip
    }

    override fun onLongClick(v: View): Boolean {
        storePicker.onLongClick(v, this)
        return true
    }
    override fun onPick(view: View) {
        // Returns silently unless the check result is OK.
        if (storePicker.check(this) != NotAvailableReason.OK) {
            return
        }
        val players = playerHolder.players

        // Updated once before the loop, so every request in this pick carries the same series and
        // receiver count.
        with(statisticsHub) {
            giftSeries++
            giftReceivers = players.size
        }

        players.forEach { player ->
            val receivers = statisticsHub.giftReceivers
            val series = statisticsHub.giftSeries
            // Each Category value maps to its own request type. GIFT and FACE share the ava
            // request.
            when (category) {
                Category.GIFT, Category.FACE ->
                    api.send(GiftSendRequest.AvaGiftSendRequest(id, player.id, receivers, series))
                Category.DRINK ->
                    api.send(GiftSendRequest.DrinkGiftSendRequest(id, player.id, receivers, series))
                Category.HAT ->
                    api.send(GiftSendRequest.HatGiftSendRequest(id, player.id, receivers, series))
                Category.RANDOM ->
                    api.send(GiftSendRequest.RandomGiftSendRequest(id, player.id, receivers, series))
                else -> throw IllegalStateException("Wrong gift category for $storeName in GiftData")
            }
        }
        // Refresh the bound view so the price button updates; skipped when the real price is 0 or less
        if (realPrice <= 0) {
            return
        }
        DataBindingUtil.getBinding<ViewDataBinding>(view)?.invalidateAll()
    }

    override fun share(sharing: Boolean) {
        val network = socialManager.network
        // Posts only when sharing is requested and the network supports posting.
        if (sharing && network.supportsPosting()) {
            network.shareNewGift(id)
        }
    }

    enum class Category {
        GIFT, DRINK, HAT, FACE, RANDOM;

        /**
         * Locale.ROOT keeps the keys the same on every device locale.
         */
        override fun toString(): String {
            return name.lowercase(Locale.ROOT)
        }
    }

    enum class StickPoint {
        BOW, DOUBLE_BOW, DRINK, EARS, AVA, GLASSES, HAT, MASK, MUSTACHE, SLUG
    }

    enum class VfxType {
        NONE, MAGIC, FIRE
    }
}
