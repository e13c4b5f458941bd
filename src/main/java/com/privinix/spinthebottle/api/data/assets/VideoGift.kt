/*
 * Offers a video gift priced at 9 hearts that passes every availability check, and opens video
 * content through ContentUtils when picked.
 */
package com.privinix.spinthebottle.api.data.assets

import android.view.View
import com.privinix.spinthebottle.utils.ContentUtils
import com.privinix.spinthebottle.utils.StoreItem

class VideoGift(private val contentUtils: ContentUtils) : StoreGoods {
    /**
     * Stays 0 because only this class may set it and nothing in the class assigns it.
     */
    override var realPrice: Int = 0
        private set

    override var storeItem: StoreItem? = null

    /**
     * A constant id never reads storeItem, so it does not throw while storeItem is null.
     */
    override val id: String = "com.privinix.spinthebottle.gift.video"

    override val storeName = "music:video"

    override val storeImage: String = "g_video"
    /**
     * Since this is above zero, price resolves to 9.
     */
    override val heartPrice: Int = 9
    override val type: Purchasable.PurchaseType
        get() = Purchasable.PurchaseType.MEDIA

    override val chatIcon: String = ""
    override val chatMessage: String = ""

    override val isAvailableByKisses: Boolean = true
    override val isAvailableByVip: Boolean = true
    override val isAvailableByFriends: Boolean = true
    override val isAvailableByAchievements: Boolean = true
    override val isAvailableByLeague: Boolean = true
    override val isAvailableByHaremPrice: Boolean = true
    override val isAvailableByPrice: Boolean = true
    override val isAvailableByGesture: Boolean = true
    override val isAvailableByDjScore: Boolean = true


    override fun onPick(view: View) {
        contentUtils.showVideoContent()
    }

    /**
     * Returning false reports the long press as unhandled.
     */
    override fun onLongClick(v: View): Boolean = false
}
