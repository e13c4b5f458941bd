/*
 * Stand-in for VideoService of the VK SDK's generated API (com.vk:android-sdk-api, which no registry here
 * serves): not the real library. It builds the real SDK's VKRequest for video.get and video.search and
 * reads their answers.
 */
package com.vk.sdk.api.video

import com.vk.api.sdk.requests.VKRequest
import com.vk.sdk.api.video.dto.VideoGetResponse
import com.vk.sdk.api.video.dto.VideoSearchResponse
import com.vk.sdk.api.video.dto.VideoVideo
import com.vk.sdk.api.video.dto.VideoVideoFull
import org.json.JSONObject

class VideoService {
    /**
     * Unlike the VK SDK's videoGet, which also takes owner, album and paging parameters, this stub
     * accepts only the video ids.
     */
    fun videoGet(videos: List<String>? = null): VKRequest<VideoGetResponse> =
        object : VKRequest<VideoGetResponse>("video.get") {
            override fun parse(r: JSONObject): VideoGetResponse {
                val response = r.getJSONObject("response")
                val items = response.getJSONArray("items")
                return VideoGetResponse(response.optInt("count"), List(items.length()) { VideoVideoFull(items.getJSONObject(it)) })
            }
        }.apply { if (videos != null) addParam("videos", videos) }

    /**
     * Unlike the SDK's search, this stub takes no sort, filters, offset or shorter.
     */
    fun videoSearch(q: String? = null, adult: Boolean? = null, count: Int? = null, longer: Int? = null): VKRequest<VideoSearchResponse> =
        object : VKRequest<VideoSearchResponse>("video.search") {
            override fun parse(r: JSONObject): VideoSearchResponse {
                val response = r.getJSONObject("response")
                val items = response.getJSONArray("items")
                return VideoSearchResponse(response.optInt("count"), List(items.length()) { VideoVideo(items.getJSONObject(it)) })
            }
        }.apply {
            if (q != null) addParam("q", q)
            if (adult != null) addParam("adult", adult)
            if (count != null) addParam("count", count)
            if (longer != null) addParam("longer", longer)
        }
}
