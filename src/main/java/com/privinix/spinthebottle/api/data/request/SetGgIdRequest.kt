/*
 * Request that sends an id token under the set_gg_id type tag.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

data class SetGgIdRequest(val id_token: String) : BaseData("set_gg_id")
