/*
 * Turns the media server's popular and search results into VideoInfo entries that link to YouTube,
 * and builds the HTML used to preview one video. Both list methods request COUNT items tagged with
 * the platform string. They map each item to a VideoInfo whose link is the watch URL for its id,
 * and return an empty list when no server answers.
 */
package com.privinix.spinthebottle.api.media

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.media.MediaInfo
import com.privinix.spinthebottle.api.data.media.VideoInfo
import com.privinix.spinthebottle.api.media.youtubecilizcom.YoutubePrivinixComClient
import com.privinix.spinthebottle.loader.withIO
import java.net.URLEncoder

class YoutubeHelper(private val bottle: Bottle) : VideoHelper {

    companion object {
        const val COUNT = 48
    }

    private val youtubePrivinixComClient =
        YoutubePrivinixComClient(bottle)

    /**
     * A getter, so it is rebuilt on each access: "bottle_" followed by the current social
     * network's shorthand.
     */
    private val platform get() = "bottle_" + bottle.social.socialNetworkName.shorthand

    override suspend fun getPopularVideos(): List<VideoInfo> = withIO {
        return@withIO youtubePrivinixComClient.requestPopular(COUNT, platform)
            .map { data ->
                VideoInfo(
                    bottle,
                    data.id,
                    data.duration,
                    data.icon,
                    data.title,
                    "https://www.youtube.com/watch?v=${data.id}",
                    MediaProvider.YT
                )
            }
    }

    override suspend fun searchVideos(query: String): List<VideoInfo> = withIO {
        return@withIO youtubePrivinixComClient.requestSearch(query, COUNT, platform)
            .map { data ->
                VideoInfo(
                    bottle,
                    data.id,
                    data.duration,
                    data.icon,
                    data.title,
                    "https://www.youtube.com/watch?v=${data.id}",
                    MediaProvider.YT
                )
            }
    }

    /**
     * Never returns null. The id is URL-encoded so characters such as & or ? stay in the embed
     * path instead of adding query parameters.
     */
    override fun getPreviewData(mediaInfo: MediaInfo): String? = """
            <body style="margin:0;background-color:0">
                <iframe height="100%" width="100%" src="https://www.youtube.com/embed/${URLEncoder.encode(mediaInfo.id, "UTF-8")}?fs=0&iv_load_policy=3" frameborder="0"></iframe>
            </body>
        """.trimIndent()

}
