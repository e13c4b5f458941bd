/*
 * Turns a GestureItem into a store entry priced in tokens with no real price, checked against the
 * OwnUserInfo it was given. Picking does nothing, and a long press is not consumed. Chat icon and
 * message are empty. The availability getters compare each requirement with that info on every
 * read.
 */
package com.privinix.spinthebottle.api.data.assets

import android.view.View

import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.utils.StoreItem

class GestureStoreData(val ownInfo: OwnUserInfo,
                       override val id: String,
                       data: GestureItem) : StoreGoods {

    val spine = data.spine
    val shade = data.shade
    override val realPrice = 0
    /**
     * The gesture's store price becomes the token price.
     */
    override val tokenPrice = data.storePrice
    override val storeImage = data.storeImage

    override val storeName = "gesture:$id"
    override val type: Purchasable.PurchaseType
        get() = Purchasable.PurchaseType.UNDEFINED

    override val chatIcon = ""

    override val chatMessage = ""

    override var storeItem: StoreItem? = null

    override fun onPick(view: View) = Unit

    override fun onLongClick(v: View): Boolean = false

    override val isAvailableByPrice: Boolean get() = price_s == 0 || ownInfo.price >= price_s
    override val isAvailableByKisses: Boolean get() = ownInfo.totalKisses >= kisses_s
    override val isAvailableByLeague: Boolean get() = league_s == 0 || ownInfo.leagueModel.league >= league_s
    override val isAvailableByHaremPrice: Boolean get() = haremPrice_s == 0 || ownInfo.haremPrice >= haremPrice_s
    /**
     * A missing friends list counts as zero friends, so only a zero requirement passes.
     */
    override val isAvailableByFriends: Boolean get() = friends_s <= (ownInfo.friends?.let { it.size }
        ?: 0)

    override val isAvailableByDjScore: Boolean get() = dj_score_s == 0 || ownInfo.djScore >= dj_score_s

    override val isAvailableByAchievements: Boolean get() {
        val asString = achievement_s ?: return true
        // Only the first achievement with a matching id decides
        for ((id, level) in ownInfo.achievements) {
            if (asString.id == id) {
                // A level of -1 satisfies any required level, and only the first matching id is
                // checked.
                return level == -1 || level >= asString.level
            }
        }
        return false
    }

    override val isAvailableByGesture: Boolean get() = gestures_s == 0 || ownInfo.gestures >= gestures_s
    /**
     * This passes when neither VIP flag is set or when the owner is VIP.
     */
    override val isAvailableByVip: Boolean get() = !vip && !vip_s || ownInfo.isVip()

}
