/*
 * A stand-in for the video data of the VK generated API (com.vk:android-sdk-api,
 * com.vk.sdk.api.video.dto), not the real library, which no registry serves. Only the fields
 * VkVideoHelper reads, filled from the API's JSON by VideoService.
 */
package com.vk.sdk.api.video.dto

import com.vk.dto.common.id.UserId
import com.vk.sdk.api.audio.dto.AudioArtist

data class VideoVideoImage(val url: String?, val width: Int?, val height: Int?)

data class VideoVideo(
    val id: Int?, val ownerId: UserId?, val title: String?, val duration: Int?,
    val image: List<VideoVideoImage>?, val mainArtists: List<AudioArtist>?,
)

data class VideoVideoFull(
    val id: Int?, val ownerId: UserId?, val title: String?, val duration: Int?,
    val image: List<VideoVideoImage>?, val mainArtists: List<AudioArtist>?,
)

data class VideoGetResponse(val count: Int, val items: List<VideoVideoFull>)

data class VideoSearchResponse(val count: Int, val items: List<VideoVideo>)
