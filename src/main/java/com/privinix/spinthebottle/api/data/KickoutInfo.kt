/*
 * Gson-mapped kickout data: a price that defaults to zero, plus nullable timestamps, refresh
 * interval and gold difference that stay null when their keys are absent.
 */
package com.privinix.spinthebottle.api.data

import com.google.gson.annotations.SerializedName

data class KickoutInfo(
        val price: Int = 0,
        @SerializedName("next_free_ts") val nextFreeTs: Long? = null,
        @SerializedName("last_free_ts") val lastFreeTs: Long? = null,
        @SerializedName("refresh_ms") val refreshMs: Long? = null,
        @SerializedName("gold_diff") val goldDiff: Int? = null
)
