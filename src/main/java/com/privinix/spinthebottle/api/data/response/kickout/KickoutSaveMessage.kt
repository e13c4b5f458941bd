/*
 * Gson-mapped game message of type user_save, reporting that one user saved another from being
 * kicked out; the kickout info is nullable and may be absent from the payload.
 */
package com.privinix.spinthebottle.api.data.response.kickout

import com.privinix.spinthebottle.api.data.KickoutInfo
import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.api.data.response.BaseGameMessage
import com.google.gson.annotations.SerializedName

data class KickoutSaveMessage(
        @SerializedName("saviour_user")
        val saviourUser: UserShort,
        @SerializedName("saved_user")
        val savedUser: UserShort,
        @SerializedName("kickout_info")
        val kickoutInfo: KickoutInfo?
) : BaseGameMessage("user_save")
