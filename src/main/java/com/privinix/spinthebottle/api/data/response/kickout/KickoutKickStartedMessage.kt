/*
 * Game message tagged "user_kickout" that names both users and the kickout timestamp, with
 * optional kickout state.
 */
package com.privinix.spinthebottle.api.data.response.kickout

import com.privinix.spinthebottle.api.data.KickoutInfo
import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.api.data.response.BaseGameMessage
import com.google.gson.annotations.SerializedName

/**
 * Unlike the gold revert and refresh messages, kickoutInfo here is nullable and must be
 * null-checked.
 */
data class KickoutKickStartedMessage(
    @SerializedName("kicker_user") val kickerUser: UserShort,
    @SerializedName("kicked_user") val kickedUser: UserShort,
    @SerializedName("kickout_ts") val kickoutTs: Long,
    @SerializedName("kickout_info") val kickoutInfo: KickoutInfo?
): BaseGameMessage("user_kickout")
