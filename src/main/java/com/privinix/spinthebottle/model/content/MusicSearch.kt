/*
 * Runs a debounced song search and publishes its results. Each assignment to searchRequest pushes
 * the text into a conflated channel. A flow on the main scope waits for one second without new
 * text, then searches the last text through the current network's music provider. Results go into
 * bottle.gameData under "search_songs", and a progress value under "music_search_progress", so
 * readers take them from gameData rather than from this class.
 */
package com.privinix.spinthebottle.model.content

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.media.SongInfo
import com.privinix.spinthebottle.loader.withIO
import com.privinix.spinthebottle.model.game.OwnUserInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.properties.Delegates

open class MusicSearch(
    protected var bottle: Bottle
) {
    /**
     * Conflated, so only the newest unread query is kept and trySend never has to wait for room.
     */
    private val queryChannel = Channel<String>(Channel.CONFLATED)
    private val mainScope = MainScope()

    /**
     * The observer runs on every assignment, even of an unchanged value, but not for the initial
     * empty string, so nothing is searched before the first set.
     */
    var searchRequest: String by Delegates.observable("") { _, _, newValue ->
        queryChannel.trySend(newValue)
    }

    init {
        // Example: setting "r", "ro" and "rock" within a second runs one search, for "rock", one
        // second after the last set.
        queryChannel.consumeAsFlow()
            .debounce(1000)
            .onEach(::onSearchRequestChanged)
            .launchIn (mainScope)
    }

    protected open suspend fun onSearchRequestChanged(searchRequest: String) {
        // Old results are cleared first, so a blank query leaves an empty list rather than the
        // previous songs.
        bottle.gameData.setData("search_songs", emptyList<SongInfo>())
        if (searchRequest.isBlank()) return
        val ownInfo: OwnUserInfo = bottle.ownInfo
        val musicProvider = bottle.social.network.musicProvider
        bottle.gameData.setData("music_search_progress", 0)
        val result = try {
            withIO {
                // A missing country is passed as an empty string.
                musicProvider.searchSongs(searchRequest, ownInfo.ipCountry ?: "", ownInfo.age)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
        bottle.gameData.setData("search_songs", result)
    }
}
