package com.privinix.spinthebottle.api.media

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.media.MediaInfo
import com.privinix.spinthebottle.api.data.media.VideoInfo
import com.privinix.spinthebottle.api.media.youtubecilizcom.MediaData
import com.privinix.spinthebottle.api.media.youtubecilizcom.YoutubePrivinixComClient
import com.privinix.spinthebottle.loader.withIO
import java.net.URLEncoder

/**
 * ok.ru videos: the lists come from the video wrapper servers as for the other providers, under the
 * OK platform; a video plays in ok.ru's embedded player.
 */
class OkVideoHelper(private val bottle: Bottle) : VideoHelper {

    private val youtubePrivinixComClient = YoutubePrivinixComClient(bottle)

    private val platform = "bottle_ok_ok"

    override suspend fun getPopularVideos(): List<VideoInfo> = withIO {
        youtubePrivinixComClient.requestPopular(YoutubeHelper.COUNT, platform).map { toVideoInfo(it) }
    }

    override suspend fun searchVideos(query: String): List<VideoInfo> = withIO {
        youtubePrivinixComClient.requestSearch(query, YoutubeHelper.COUNT, platform).map { toVideoInfo(it) }
    }

    /**
     * The url ends in the video id, which OkVideoPlayer reads back from its last path segment.
     */
    private fun toVideoInfo(data: MediaData) = VideoInfo(
        bottle, data.id, data.duration, data.icon, data.title, "https://ok.ru/video/${data.id}", MediaProvider.OK
    )

    override fun getPreviewData(mediaInfo: MediaInfo): String = """
            <body style="margin:0;background-color:0">
                <iframe height="100%" width="100%" src="https://ok.ru/videoembed/${URLEncoder.encode(mediaInfo.id, "UTF-8")}" frameborder="0" allow="autoplay; fullscreen"></iframe>
            </body>
        """.trimIndent()
}
