/*
 * Request with type harem_purchase that names the target_id.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class HaremPurchaseRequest (val target_id: String) : BaseData("harem_purchase")
