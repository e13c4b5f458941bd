/*
 * Request body tagged "user_kickout" that names a user and an expected price, which Gson writes as
 * user_id and expected_price.
 */
package com.privinix.spinthebottle.api.data.request.kickout

import com.privinix.spinthebottle.api.data.BaseData
import com.google.gson.annotations.SerializedName

data class KickoutKickRequest(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("expected_price")
    val expectedPrice: Int
) : BaseData("user_kickout")
