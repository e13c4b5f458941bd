/*
 * A purchasable whose heart price is fixed when it is built and whose type is undefined, so a
 * price of 30 gives a heartPrice of 30.
 */
package com.privinix.spinthebottle.adapter

import com.privinix.spinthebottle.api.data.assets.Purchasable

class KickoutKickOtherPurchasable(private val _price: Int) : Purchasable {
    override val heartPrice: Int
        get() = _price
    override val type: Purchasable.PurchaseType
        get() = Purchasable.PurchaseType.UNDEFINED
}
