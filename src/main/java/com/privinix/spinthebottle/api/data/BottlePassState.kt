package com.privinix.spinthebottle.api.data

import com.google.gson.annotations.SerializedName

/**
 * State of the bottle pass season as the server sends it; an unknown value reads as null.
 */
enum class BottlePassState {
    @SerializedName("undefined") UNDEFINED,
    @SerializedName("announce") ANNOUNCE,
    @SerializedName("running") RUNNING,
    @SerializedName("pending_reward") PENDING_REWARD,
    @SerializedName("finished") FINISHED,
}
