/*
 * Game message tagged "user_kicked" naming kicker and kicked user, the unkick timestamp and the
 * game id, with snake_case JSON keys mapped to camelCase properties.
 */
package com.privinix.spinthebottle.api.data.response.kickout

import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.api.data.response.BaseGameMessage
import com.google.gson.annotations.SerializedName

data class KickoutKickCompletedMessage(
    @SerializedName("kicker_user") val kickerUser: UserShort,
    @SerializedName("kicked_user") val kickedUser: UserShort,
    @SerializedName("unkick_ts") val unkickTs: Long,
    @SerializedName("game_id") val gameId: Int
): BaseGameMessage("user_kicked")
