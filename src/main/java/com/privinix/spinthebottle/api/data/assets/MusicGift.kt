/*
 * A fixed music item in the store, with a constant id, image, name and heart price of 5, and empty
 * chat fields. Its pick action is whatever function is passed to the constructor, and every
 * availability check is fixed to true.
 */
package com.privinix.spinthebottle.api.data.assets

import android.view.View

import com.privinix.spinthebottle.utils.StoreItem

class MusicGift(private val onPick_: (View) -> Unit) : StoreGoods {

    override var storeItem: StoreItem? = null

    override val id = "com.privinix.spinthebottle.gift.music"
    override val storeImage = "g_music"
    override val heartPrice = 5
    override val storeName = "music:audio"
    override val chatIcon = ""
    override val chatMessage = ""

    override val isAvailableByKisses = true
    override val isAvailableByVip = true
    override val isAvailableByFriends = true
    override val isAvailableByAchievements = true
    override val isAvailableByLeague = true
    override val isAvailableByHaremPrice = true
    override val isAvailableByPrice = true
    override val isAvailableByDjScore = true
    override val isAvailableByGesture = true

    override val type: Purchasable.PurchaseType
        get() = Purchasable.PurchaseType.MEDIA

    /**
     * Picking just runs the function given at construction.
     */
    override fun onPick(view: View) = onPick_(view)

    /**
     * Returning false leaves the long click unconsumed.
     */
    override fun onLongClick(v: View) = false
}
