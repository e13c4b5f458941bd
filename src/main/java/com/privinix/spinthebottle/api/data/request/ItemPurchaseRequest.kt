/*
 * Purchase request with type item_purchase; unlike its neighbours it extends BaseGameMessage
 * rather than BaseData.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.response.BaseGameMessage

class ItemPurchaseRequest(val item: String) : BaseGameMessage("item_purchase")
