/*
 * Request with type items_use that names the Booster to use.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.api.data.Booster

class ItemUseRequest(val item: Booster) : BaseData("items_use")
