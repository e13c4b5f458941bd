/*
 * Sends video requests to the helper that matches the current social network's video provider,
 * which is read again from bottle on every call. Each public method goes through videoHelper,
 * which is null for providers that are not video providers. In that case the calls return an empty
 * list or null instead of failing. canSearchVideo adds provider-specific checks to decide whether
 * search should be offered.
 */
package com.privinix.spinthebottle.api.media

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.media.MediaInfo
import com.privinix.spinthebottle.api.data.media.VideoInfo
import com.privinix.spinthebottle.api.media.MediaProvider.*
import com.privinix.spinthebottle.api.media.MediaProvider.Companion.isVideoProvider
import com.privinix.spinthebottle.social.network.ISocialNetwork
import com.privinix.spinthebottle.social.network.Oklassniki
import com.privinix.spinthebottle.social.network.VKontakte

class VideoHelperManager(val bottle: Bottle) {
    private val social: ISocialNetwork
        get() = bottle.social.network

    /**
     * All three helpers are built once with the manager, and videoHelper picks one of them per
     * call.
     */
    private val ytVideoHelper = YoutubeHelper(bottle)
    private val vkVideoHelper = VkVideoHelper(bottle)
    private val okVideoHelper = OkVideoHelper(bottle)

    private val videoHelper: VideoHelper?
        get() = when (videoProvider) {
            VV -> vkVideoHelper
            OK -> okVideoHelper
            YT -> ytVideoHelper
            CZ, MM, VK, UNKNOWN -> null
        }

    private val videoProvider: MediaProvider
        get() = social.getVideoProvider()

    var debugVideoProvider = MediaProvider.UNKNOWN

    // YouTube search needs an API key from the server info; VK and OK need the matching social network
    fun canSearchVideo(): Boolean {
        val mediaProvider = videoProvider
        return isVideoProvider(mediaProvider) && when (mediaProvider) {
            YT -> {
                // A missing server info entry, a null key or an empty key each make YouTube search
                // unavailable.
                val googleApiKey = bottle.social.getServerInfo(social.name)?.youtube
                !googleApiKey.isNullOrEmpty()
            }
            // VV search is offered only while the active network is VKontakte.
            VV -> social is VKontakte
            OK -> social is Oklassniki
            else -> true
        }
    }

    suspend fun getPopularVideos(): List<VideoInfo> = videoHelper?.getPopularVideos() ?: emptyList()

    fun getPreviewData(mediaInfo: MediaInfo): String? = videoHelper?.getPreviewData(mediaInfo)

    suspend fun searchVideos(query: String): List<VideoInfo> = videoHelper?.searchVideos(query) ?: emptyList()
}
