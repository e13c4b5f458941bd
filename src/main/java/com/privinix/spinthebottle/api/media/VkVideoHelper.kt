/*
 * Fetches and searches VK videos and turns them into VideoInfo items. Each public suspending call
 * first passes checkPreconditions, which needs a logged-in VK session and the VIDEO scope; that
 * scope is asked from VK and cached in hasVideoScope once found. Popular videos arrive as ids from
 * YoutubePrivinixComClient and are then loaded through video.get, while searches go straight to
 * video.search. Both paths run inside withIO, call VK through suspendExecute, pass through
 * mapToVideoInfo, and return an empty list on failure. getPreviewData builds a player page from
 * the id those mappings produce.
 */
package com.privinix.spinthebottle.api.media

import android.util.Log

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.media.MediaInfo
import com.privinix.spinthebottle.api.data.media.VideoInfo
import com.privinix.spinthebottle.api.media.youtubecilizcom.YoutubePrivinixComClient
import com.privinix.spinthebottle.loader.withIO
import com.privinix.spinthebottle.utils.statistics.crashtracker
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.dto.common.id.UserId
import com.vk.sdk.api.apps.AppsService
import com.vk.sdk.api.apps.dto.AppsGetScopesResponse
import com.vk.sdk.api.audio.dto.AudioArtist
import com.vk.sdk.api.video.VideoService
import com.vk.sdk.api.video.dto.VideoGetResponse
import com.vk.sdk.api.video.dto.VideoSearchResponse
import com.vk.sdk.api.video.dto.VideoVideo
import com.vk.sdk.api.video.dto.VideoVideoFull
import com.vk.sdk.api.video.dto.VideoVideoImage

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class VkVideoHelper(private val bottle: Bottle) : VideoHelper {
    class VkVideoHelperException(message: String) : Exception(message)

    private val youtubePrivinixComClient = YoutubePrivinixComClient(bottle)

    /**
     * Set only when the scope is found, so a missing scope is asked for again on the next call.
     */
    private var hasVideoScope = false

    /**
     * The when yields an exception only for a missing login or scope; it is recorded to
     * crashtracker and the function returns false, otherwise the null falls through the elvis to
     * true.
     */
    private suspend fun checkPreconditions(): Boolean {
        return when {
            !VK.isLoggedIn() -> VkVideoHelperException("Not logged in")
            !checkVideoScope() -> VkVideoHelperException("Has no permission")
            else -> null
        }?.let { exception ->
            crashtracker.record(exception)
            return@checkPreconditions false
        } ?: true
    }

    /**
     * A failed scopes request returns false without caching anything, so a later call retries it.
     */
    private suspend fun checkVideoScope(): Boolean {
        if (hasVideoScope) return true
        if (!VK.isLoggedIn()) return false

        val scopes = AppsService().appsGetScopes()

        val result = try {
            VK.suspendExecute(scopes)
        } catch (e: Exception) {
            return false
        }

        // Null items or names map to null and never match "VIDEO".
        hasVideoScope = result.items.map { it?.name?.name }.contains("VIDEO")
        return hasVideoScope
    }

    // Bridges the callback-based VK.execute into a suspending call
    private suspend fun <T> VK.suspendExecute(request: ApiCommand<T>): T = suspendCoroutine { continuation ->
        try {
            VK.execute(request, object : VKApiCallback<T> {
                override fun success(result: T) {
                    continuation.resume(result)
                }

                override fun fail(error: Exception) {
                    continuation.resumeWithException(error)
                }
            })
        } catch (e: VKApiException) {
            continuation.resumeWithException(e)
        }
    }

    /**
     * Lets mapToVideoInfo apply one set of filters to both VideoVideoFull from video.get and
     * VideoVideo from video.search.
     */
    private interface VideoWrapper {
        val duration: Int?
        val id: Int?
        val image: List<VideoVideoImage>?
        val mainArtists: List<AudioArtist>?
        val ownerId: UserId?
        val title: String?
    }

    private class VideoVideoFullWrapper(val src: VideoVideoFull) : VideoWrapper {
        override val id: Int?
            get() = src.id
        override val duration: Int?
            get() = src.duration
        override val image: List<VideoVideoImage>? get() = src.image
        override val ownerId: UserId?
            get() = src.ownerId
        override val title: String?
            get() = src.title
        override val mainArtists: List<AudioArtist>?
            get() = src.mainArtists
    }

    private class VideoVideoWrapper(val src: VideoVideo) : VideoWrapper {
        override val id: Int?
            get() = src.id
        override val duration: Int?
            get() = src.duration
        override val image: List<VideoVideoImage>? get() = src.image
        override val ownerId: UserId?
            get() = src.ownerId
        override val title: String?
            get() = src.title
        override val mainArtists: List<AudioArtist>?
            get() = src.mainArtists
    }

    /**
     * The filters guarantee a duration, id, ownerId, a last image with a url and a title, which
     * the later !! rely on; the duration must also pass VideoValidation.isValidDuration. The id
     * joins ownerId and id with an underscore, the form getPreviewData splits, the icon is the
     * last image, and the artist is mainArtists joined by commas or empty when there are none.
     */
    private fun <T> mapToVideoInfo(items: List<T>, wrapper: (T) -> VideoWrapper): List<VideoInfo> {
        return items
            .map { wrapper(it) }
            .filter { it.duration != null && it.id != null && it.ownerId != null }
            .filter { VideoValidation.isValidDuration(it.duration!!) }
            .filter { it.image?.lastOrNull()?.url != null && it.title != null }
            .map {
            VideoInfo(
                bottle = bottle,
                id = "${it.ownerId}_${it.id}",
                duration = it.duration!!,
                icon = it.image!!.last().url!!,
                title = it.title!!,
                url = "https://vk.ru/video?z=video${it.ownerId}_${it.id}",
                provider = MediaProvider.VV,
                artist = it.mainArtists?.joinToString(",") ?: "")
        }
    }

    /**
     * Platform tag sent with the popular-ids request.
     */
    private val platform = "bottle_vk_vv"

    override suspend fun getPopularVideos(): List<VideoInfo> = withIO {
        if (!checkPreconditions()) return@withIO emptyList()
        // Asks the YoutubePrivinixComClient list for up to 48 popular ids, then loads their details
        // from VK. An empty list skips the VK request.
        val videos = youtubePrivinixComClient.requestPopular(48, platform)

        if (videos.isEmpty()) return@withIO emptyList()

        // The popular ids go to video.get together with the extra filters=vk parameter.
        val request = VideoService().videoGet(
            videos = videos.map { it.id }).addParam("filters", "vk")

        // Any exception, including VK errors resumed by suspendExecute, is logged as a warning and
        // becomes an empty list.
        try {
            val result = VK.suspendExecute(request)
            mapToVideoInfo(result.items) { VideoVideoFullWrapper(it) }
        } catch (e: Exception) {
            Log.w(TAG, e.stackTraceToString())
            emptyList()
        }
    }

    /**
     * Expects an id split by underscores whose first two parts are the owner and video id, as
     * mapToVideoInfo builds; for example "-123_456" gives oid "-123" and id "456", and an id with
     * no underscore fails at ids[1].
     */
    override fun getPreviewData(mediaInfo: MediaInfo): String {
        val ids = mediaInfo.id.split('_')
        val oid = ids[0]
        val id = ids[1]

        return """
            <body style="margin: 0; background-color: #000;">
              <iframe height="100%" width="100%" src="https://vk.ru/video_ext.php?oid=$oid&id=$id&hd=2"
                      frameborder="0"
                      allow="autoplay; encrypted-media; fullscreen; picture-in-picture;"
                      allowfullscreen>
              </iframe>
            </body>
        """
    }

    /**
     * Asks for up to 100 non-adult results with longer set to 600 and filters=vk, then uses the
     * same mapping and empty-list fallback as getPopularVideos.
     */
    override suspend fun searchVideos(query: String): List<VideoInfo> = withIO {
        if (!checkPreconditions()) return@withIO emptyList()

        try {
            val result = VK.suspendExecute(VideoService()
                .videoSearch(q = query, adult = false, count = 100, longer = 600)
                .addParam("filters", "vk")
            )

            mapToVideoInfo(result.items) { VideoVideoWrapper(it) }
        } catch (e: Exception) {
            Log.w(TAG, e.stackTraceToString())
            emptyList()
        }
    }
}

private const val TAG = "VkVideoHelper"
