/*
 * Defines a store item that can be picked from a view, long-pressed, and bought through the
 * Purchasable prices. Most limit values come from the nullable storeItem. The underscore-named
 * getters read it and fall back to false, 0 or null while it is unset. Each implementer supplies
 * its own isAvailableBy flags. These flags combine into isAvailableByAll and also choose the
 * sortingOrder bucket.
 */
package com.privinix.spinthebottle.api.data.assets

import android.view.View
import com.privinix.spinthebottle.adapter.SortingOrder
import com.privinix.spinthebottle.utils.AchievementS
import com.privinix.spinthebottle.utils.StoreItem

interface StoreGoods : View.OnLongClickListener, Purchasable {
    val storeName: String
    val storeImage: String
    /**
     * Reads the id from storeItem, so it throws IllegalStateException while storeItem is null
     * unless an implementer overrides it.
     */
    val id: String
        get() = storeItem?.id ?: throw IllegalStateException("Empty store goods id! Store name: $storeName")
    val chatIcon: String
    val chatMessage: String
        get() = ""

    val isAvailableByKisses: Boolean
    val isAvailableByVip: Boolean
    val isAvailableByFriends: Boolean
    val isAvailableByAchievements: Boolean
    val isAvailableByLeague: Boolean
    val isAvailableByHaremPrice: Boolean
    val isAvailableByPrice: Boolean
    val isAvailableByGesture: Boolean
    val isAvailableByDjScore: Boolean
    /**
     * VIP is kept apart so the other conditions can be tested alone through
     * isAvailableByAllButVip, and both parts must be true here.
     */
    val isAvailableByAll: Boolean
        get() = isAvailableByAllButVip && isAvailableByVip

    val isAvailableByAllButVip: Boolean
        get() = isAvailableByKisses && isAvailableByFriends && isAvailableByAchievements &&
                isAvailableByLeague && isAvailableByHaremPrice && isAvailableByPrice &&
                isAvailableByGesture && isAvailableByDjScore

    val amountAvailable: Int
        get() = -1

    var storeItem: StoreItem?

    val achievement_s: AchievementS?
        get() = storeItem?.achievement_s
    /**
     * Like the getters below, this yields a default rather than throwing when storeItem is null.
     */
    val birthday: Boolean
        get() = storeItem?.birthday ?: false
    val birthday_r: Boolean
        get() = storeItem?.birthday_r ?: false
    val birthday_s: Boolean
        get() = storeItem?.birthday_s ?: false
    val vip: Boolean
        get() = storeItem?.vip ?: false
    val vip_r: Boolean
        get() = storeItem?.vip_r ?: false
    val vip_s: Boolean
        get() = storeItem?.vip_s ?: false
    val user: List<String>?
        get() = storeItem?.user
    val user_r: List<String>?
        get() = storeItem?.user_r
    val user_s: List<String>?
        get() = storeItem?.user_s
    val social: List<String>?
        get() = storeItem?.social
    val platform: List<String>?
        get() = storeItem?.platform
    val price_s: Int
        get() = storeItem?.price_s ?: 0
    val haremPrice_s: Int
        get() = storeItem?.harem_price_s ?: 0
    val league_s: Int
        get() = storeItem?.league_s ?: 0
    val kisses_s: Int
        get() = storeItem?.kisses_s ?: 0
    val friends_s: Int
        get() = storeItem?.friends_s ?: 0
    val gestures_s: Int
        get() = storeItem?.gestures_s ?: 0
    val dj_score_s: Int
        get() = storeItem?.dj_score_s?: 0

    fun onPick(view: View)

    fun share(sharing: Boolean) {}

    /**
     * Never returns normally: it always throws an IllegalStateException whose message starts with
     * the given name.
     */
    fun errorMsg(name: String): Void? =
            throw IllegalStateException("$name:storeItem should not be a null")

    /**
     * The first failed check in this order decides the bucket, so VIP outranks every other block.
     * For example, an item blocked by both friends and price sorts as FRIENDS_BLOCKED.
     */
    val sortingOrder: SortingOrder
        get() = when {
            !isAvailableByVip -> SortingOrder.VIP_BLOCKED
            !isAvailableByFriends -> SortingOrder.FRIENDS_BLOCKED
            !isAvailableByKisses -> SortingOrder.KISSES_BLOCKED
            !isAvailableByLeague -> SortingOrder.LEAGUE_BLOCKED
            !isAvailableByAchievements -> SortingOrder.ACHIEVEMENT_BLOCKED
            !isAvailableByGesture -> SortingOrder.GESTURES_BLOCKED
            !isAvailableByDjScore -> SortingOrder.DJ_SCORE_BLOCKED
            !isAvailableByPrice -> SortingOrder.PRICE_BLOCKED
            !isAvailableByHaremPrice -> SortingOrder.HAREM_PRICE_BLOCKED
            else -> SortingOrder.AVAILABLE
        }
}
