package com.privinix.spinthebottle.utils

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.model.content.ContentModel

class ContentUtils(
    val bottle: Bottle,
) {

    fun showVideoContent() {
        // Runs on the main dispatcher, so the cache check, the fetch and the content switch happen
        // in this order on one thread.
        launchMain {
            // Popular videos are loaded once and cached in game data under key 4
            if (bottle.gameData.getData<Any>(4) == null) {
                bottle.gameData.setData(4, bottle.videoHelperManager.getPopularVideos())
            }

            // Switching happens after the cache is filled, so the video screen can read key 4
            // straight away.
            bottle.contentModel.content = ContentModel.Content.YOUTUBE
        }
    }
}
