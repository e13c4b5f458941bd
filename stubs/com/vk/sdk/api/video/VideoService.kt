/*
 * A stand-in for com.vk.sdk.api.video.VideoService of the VK generated API (com.vk:android-sdk-api),
 * not the real library, which no registry serves. It builds the video.get and video.search requests
 * on the served VK SDK's VKRequest and parses their answers; only the calls VkVideoHelper makes.
 */
package com.vk.sdk.api.video

import com.vk.api.sdk.requests.VKRequest
import com.vk.dto.common.id.UserId
import com.vk.sdk.api.audio.dto.AudioArtist
import com.vk.sdk.api.video.dto.VideoGetResponse
import com.vk.sdk.api.video.dto.VideoSearchResponse
import com.vk.sdk.api.video.dto.VideoVideo
import com.vk.sdk.api.video.dto.VideoVideoFull
import com.vk.sdk.api.video.dto.VideoVideoImage
import org.json.JSONArray
import org.json.JSONObject

class VideoService {
    fun videoGet(videos: List<String>? = null): VKRequest<VideoGetResponse> =
        object : VKRequest<VideoGetResponse>("video.get") {
            override fun parse(r: JSONObject) = r.getJSONObject("response").let { response ->
                VideoGetResponse(response.optInt("count"), items(response).map {
                    VideoVideoFull(it.id(), it.ownerId(), it.title(), it.duration(), it.image(), it.mainArtists())
                })
            }
        }.apply { if (videos != null) addParam("videos", videos) }

    fun videoSearch(q: String? = null, adult: Boolean? = null, count: Int? = null, longer: Int? = null): VKRequest<VideoSearchResponse> =
        object : VKRequest<VideoSearchResponse>("video.search") {
            override fun parse(r: JSONObject) = r.getJSONObject("response").let { response ->
                VideoSearchResponse(response.optInt("count"), items(response).map {
                    VideoVideo(it.id(), it.ownerId(), it.title(), it.duration(), it.image(), it.mainArtists())
                })
            }
        }.apply {
            if (q != null) addParam("q", q)
            if (adult != null) addParam("adult", adult)
            if (count != null) addParam("count", count)
            if (longer != null) addParam("longer", longer)
        }

    private fun items(response: JSONObject) = response.getJSONArray("items").let { items ->
        (0 until items.length()).map { items.getJSONObject(it) }
    }

    private fun JSONObject.id() = if (has("id")) getInt("id") else null
    private fun JSONObject.ownerId() = if (has("owner_id")) UserId(getLong("owner_id")) else null
    private fun JSONObject.title() = if (has("title")) getString("title") else null
    private fun JSONObject.duration() = if (has("duration")) getInt("duration") else null
    private fun JSONObject.image() = optJSONArray("image")?.objects()?.map {
        VideoVideoImage(if (it.has("url")) it.getString("url") else null, it.optInt("width"), it.optInt("height"))
    }
    private fun JSONObject.mainArtists() = optJSONArray("main_artists")?.objects()?.map { AudioArtist(it.optString("name")) }
    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
}
