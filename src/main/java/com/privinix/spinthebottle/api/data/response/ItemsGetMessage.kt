/*
 * Game message of type "items_get". Its items map reads as empty when the JSON has none.
 */
package com.privinix.spinthebottle.api.data.response

import com.google.gson.annotations.SerializedName

class ItemsGetMessage : BaseGameMessage("items_get") {

    @SerializedName("items")
    private var _items: Map<String, Int>? = null

    val items: Map<String, Int>
        get() = _items ?: emptyMap()
}
