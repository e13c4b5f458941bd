/*
 * Plain payload with no message type, pairing the kicking user with the unkick timestamp.
 */
package com.privinix.spinthebottle.api.data.response.kickout

import com.privinix.spinthebottle.api.data.UserShort
import com.google.gson.annotations.SerializedName

data class KickoutKickedUserInfo(
    @SerializedName("kicker_user") val kickerUser: UserShort,
    @SerializedName("unkick_ts") val unkickTs: Long
)
