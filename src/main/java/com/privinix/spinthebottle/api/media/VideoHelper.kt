/*
 * Contract for a per-provider video source: fetch popular videos, search by query and build
 * preview data.
 */
package com.privinix.spinthebottle.api.media

import com.privinix.spinthebottle.api.data.media.MediaInfo
import com.privinix.spinthebottle.api.data.media.VideoInfo

interface VideoHelper {
    suspend fun getPopularVideos(): List<VideoInfo>
    suspend fun searchVideos(query: String): List<VideoInfo>
    fun getPreviewData(mediaInfo: MediaInfo): String?
}
