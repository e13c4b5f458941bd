/*
 * Loads songs by passing relative query strings to the injected webLoad, and uses getFavouriteIds
 * to turn a named folder into song ids. A null or empty folder returns the default list. Any other
 * folder fetches its ids and reorders the results to match them.
 */
package com.privinix.spinthebottle.model.content

import com.privinix.spinthebottle.api.data.media.SongInfo
import java.net.URLEncoder

class PrivinixMusicProvider(private val getFavouriteIds: suspend (String) -> List<String>,
                         private val webLoad: suspend (String) -> List<SongInfo>,
                         private val platform: String): IMusicProvider {

    override val folders = arrayOf("", FAVOURITES, HISTORY)
    override val foldersDataIds: Array<out Any> = arrayOf("default_songs", "app:favourites_songs", "app:history_songs", "search_songs")

    private suspend fun getByIdsAsync(ids: String, count: Int): List<SongInfo> {
        return webLoad("get_by_ids_and_popular?ids=$ids&count=$count")
    }

    private suspend fun searchAsync(query: String, country: String, age: Int): List<SongInfo> {
        // The query is URL-encoded in UTF-8 so spaces and symbols survive in the query string.
        return webLoad("search?query=${URLEncoder.encode(query, "UTF-8")}&count=${SONGS_COUNT}&country=$country&age=$age&platform=$platform")
    }

    override suspend fun getSongs(folder: String?) : List<SongInfo> {
        if (folder.isNullOrEmpty()) return getByIdsAsync("", count = SONGS_COUNT)
        val favIds = getFavouriteIds(folder)
        val favSongs = getByIdsAsync(favIds.joinToString(","), count = 0)
        // Keeps the favourite order and drops ids the server did not return. For example, ids [b,
        // a, x] with results a, b give [b, a].
        return favIds.mapNotNull { id -> favSongs.firstOrNull { it.id ==  id } }
    }

    override suspend fun searchSongs(query: String, ipCountry: String, age: Int) = searchAsync(query, ipCountry, age)

    companion object {
        const val TAG = "CILIZPROVIDER"
        const val FAVOURITES = "fav_songs"
        const val HISTORY = "history_songs"
    }
}
