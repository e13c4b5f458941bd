/*
 * Contract for song sources: fetching by folder, where the folder may be null, and searching;
 * providers without folders inherit empty folder and data-id arrays.
 */
package com.privinix.spinthebottle.model.content

import com.privinix.spinthebottle.api.data.media.SongInfo

interface IMusicProvider {
    suspend fun getSongs(folder: String? = null): List<SongInfo>
    suspend fun searchSongs(query: String, ipCountry: String, age: Int): List<SongInfo>
    val folders: Array<String>
        get() = arrayOf()
    val foldersDataIds: Array<out Any>
        get() = arrayOf()
}
