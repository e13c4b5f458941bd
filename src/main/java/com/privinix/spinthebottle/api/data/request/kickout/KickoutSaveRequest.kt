/*
 * Request body tagged "user_save", which Gson writes as user_id, expected_price and save_referrer.
 * The companion holds the referrer strings that callers can pass.
 */
package com.privinix.spinthebottle.api.data.request.kickout

import com.privinix.spinthebottle.api.data.BaseData
import com.google.gson.annotations.SerializedName

class KickoutSaveRequest(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("expected_price")
    val expectedPrice: Int,
    @SerializedName("save_referrer")
    val saveReferrer: String
) : BaseData("user_save") {
    /**
     * These are values meant for saveReferrer, but the constructor accepts any String, so nothing
     * limits it to these three.
     */
    companion object {
        const val REFERRER_TYPE_PROFILE = "profile"
        const val REFERRER_TYPE_CHAT = "chat"
        const val REFERRER_TYPE_TABLE = "table"
    }
}
