/*
 * Message tagged "kickout_action_gold_revert" carrying a required kickout state, mapped from the
 * snake_case JSON key to a camelCase property.
 */
package com.privinix.spinthebottle.api.data.response.kickout

import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.api.data.KickoutInfo
import com.google.gson.annotations.SerializedName

data class KickoutGoldRevertMessage(
    @SerializedName("kickout_info") val kickoutInfo: KickoutInfo
): BaseData("kickout_action_gold_revert")
