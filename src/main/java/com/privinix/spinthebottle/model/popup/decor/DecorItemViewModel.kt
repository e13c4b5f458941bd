/*
 * Wraps one decor item for a grid tile, exposing its strings and price, observable used and
 * selected flags, and lock and purchase states derived from the owner's league and inventory.
 */
package com.privinix.spinthebottle.model.popup.decor

import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.utils.notifiable

class DecorItemViewModel(private val own: OwnUserInfo, val decorItem: DecorItem,
                         currentlyUsed: Boolean = false) : BaseObservable() {
    val frame: String = decorItem.frame

    val stone: String = decorItem.stone

    /**
     * Only season items carry a price; every other kind reports zero.
     */
    val price = if (decorItem is SeasonDecorItem) decorItem.price else 0

    var isCurrentlyUsed: Boolean by notifiable(currentlyUsed, BR.currentlyUsed)

    var isSelected: Boolean by notifiable(currentlyUsed, BR.selected)

    /**
     * A season item is locked only when it is unowned and free, because an unowned priced one is
     * purchasable instead.
     */
    fun isLocked(): Boolean = when (decorItem) {
        is LeagueDecorItem -> !decorItem.isAvailable(own.league)
        is SeasonDecorItem -> !decorItem.isAvailable(own.inventory) && decorItem.price == 0
        is NoDecorItem -> false
    }

    fun isPurchasable(): Boolean = if (decorItem is SeasonDecorItem) !decorItem.isAvailable(own.inventory) && decorItem.price > 0 else false
}
