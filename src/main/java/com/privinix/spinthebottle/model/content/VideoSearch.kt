package com.privinix.spinthebottle.model.content

import android.util.Log
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.api.data.media.VideoInfo

/**
 * Video search of the content panel: results go to SEARCH_VIDEOS, and a blank query republishes
 * the popular videos, the way YoutubeSearch does for the old YouTube-only search.
 */
class VideoSearch(bottle: Bottle) : MusicSearch(bottle) {

    override suspend fun onSearchRequestChanged(searchRequest: String) {
        val gameData = bottle.gameData
        if (searchRequest.isBlank()) {
            gameData.getData<Any>(GameData.POPULAR_VIDEOS)?.let { gameData.setData(GameData.POPULAR_VIDEOS, it) }
            return
        }
        gameData.setData(GameData.VIDEO_SEARCH_PROGRESS, 0)
        // The progress cleared the list; a failed search leaves it empty and ends the progress.
        try {
            gameData.setData(GameData.SEARCH_VIDEOS, bottle.videoHelperManager.searchVideos(searchRequest))
        } catch (e: Exception) {
            Log.d("Video", "Error searching videos", e)
            gameData.setData(GameData.SEARCH_VIDEOS, emptyList<VideoInfo>())
        }
    }
}
