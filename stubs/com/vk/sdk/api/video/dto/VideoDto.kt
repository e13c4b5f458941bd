/*
 * Stand-in for the video DTOs of the VK SDK's generated API (com.vk:android-sdk-api, which no registry
 * here serves): not the real library. Only the fields the game reads, filled from the API's JSON.
 */
package com.vk.sdk.api.video.dto

import com.vk.dto.common.id.UserId
import com.vk.sdk.api.audio.dto.AudioArtist
import org.json.JSONObject

data class VideoVideoImage(val url: String?)

open class VideoVideo(
    val id: Int?,
    val ownerId: UserId?,
    val title: String?,
    val duration: Int?,
    val image: List<VideoVideoImage>?,
    val mainArtists: List<AudioArtist>?,
) {
    internal constructor(json: JSONObject) : this(
        json.optInt("id").takeIf { json.has("id") },
        json.optLong("owner_id").takeIf { json.has("owner_id") }?.let { UserId(it) },
        json.optString("title", null),
        json.optInt("duration").takeIf { json.has("duration") },
        json.optJSONArray("image")?.let { a -> List(a.length()) { VideoVideoImage(a.getJSONObject(it).optString("url", null)) } },
        json.optJSONArray("main_artists")?.let { a -> List(a.length()) { AudioArtist(a.getJSONObject(it).optString("name")) } },
    )
}

class VideoVideoFull internal constructor(json: JSONObject) : VideoVideo(json)

data class VideoGetResponse(val count: Int, val items: List<VideoVideoFull>)

data class VideoSearchResponse(val count: Int, val items: List<VideoVideo>)
