/*
 * Store decor that uses its id as both stone and frame and becomes available once the inventory
 * contains that id.
 */
package com.privinix.spinthebottle.model.popup.decor

import com.privinix.spinthebottle.api.data.assets.Purchasable
import com.privinix.spinthebottle.model.game.Inventory

class SeasonDecorItem(val decorId: String, override val heartPrice: Int) : DecorItem(decorId, decorId), Purchasable {
    override val type: Purchasable.PurchaseType
        get() = Purchasable.PurchaseType.UNDEFINED

    fun isAvailable(inventory: Inventory) = inventory.contains(decorId)
}
