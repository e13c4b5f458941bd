/*
 * Message tagged "kickout_refresh" that delivers a fresh, non-null kickout state under the JSON
 * key kickout_info.
 */
package com.privinix.spinthebottle.api.data.response.kickout

import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.api.data.KickoutInfo
import com.google.gson.annotations.SerializedName

data class KickoutRefreshMessage(
    @SerializedName("kickout_info") val kickoutInfo: KickoutInfo
): BaseData("kickout_refresh")
