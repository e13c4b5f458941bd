package com.privinix.spinthebottle.api.data.response

/**
 * Backed by a raw map, so item and count cast on read and throw when a key is absent or mistyped.
 */
class ItemPurchaseMessage : BaseGameMessage("item_purchase"), MutableMap<String, Any> by HashMap() {

    val item: String
        get() = get("item") as String

    // The purchased count is stored under the item's own name
    val count: Int
        get() = (get(item) as Number).toInt()
}
