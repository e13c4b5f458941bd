/*
 * Passes music search results into gameData. A blank query stores the data already held under key
 * 4 again. Any other query fetches YouTube results into key 5 and logs errors.
 */
package com.privinix.spinthebottle.model.content

import android.util.Log
import com.privinix.spinthebottle.Bottle

class YoutubeSearch(bottle: Bottle) : MusicSearch(bottle) {

    override suspend fun onSearchRequestChanged(searchRequest: String) {
        // isBlank covers empty and whitespace-only queries. It stores nothing if key 4 holds null.
        if (searchRequest.isBlank()) {
            bottle.gameData.getData(4)?.let {
                bottle.gameData.setData(4, it)
            }
            return
        }

        bottle.social.network.searchYoutubes(searchRequest).subscribe(
            {
                bottle.gameData.setData(5, it)
            },
            {
                Log.d("Music", "Error searching music", it)
            }
        )
    }
}
