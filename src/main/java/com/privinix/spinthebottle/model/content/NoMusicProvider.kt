/*
 * Music provider that returns an empty song list for every folder and every search, whatever the
 * arguments.
 */
package com.privinix.spinthebottle.model.content

import com.privinix.spinthebottle.api.data.media.SongInfo

class NoMusicProvider : IMusicProvider {
    override suspend fun getSongs(folder: String?): List<SongInfo> {
        return emptyList()
    }

    override suspend fun searchSongs(query: String, ipCountry: String, age: Int): List<SongInfo> {
        return emptyList()
    }
}
