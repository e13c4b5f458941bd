/*
 * Gson maps server settings here; serverV2 and youtubeV2 read the snake_case JSON keys server_v2
 * and youtube_v2.
 */
package com.privinix.spinthebottle.api.data

import com.google.gson.annotations.SerializedName

data class ServerInfo(
    @SerializedName("server_v2")
    val serverV2: List<String>,
    val port: Int,
    val music: String?,
    val youtube: String?,
    @SerializedName("youtube_v2")
    val youtubeV2: List<String>?,
)
