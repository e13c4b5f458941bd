/*
 * Request with type mark_song_favorite that sets or clears a song's favorite flag within a folder.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class MarkSongFavoriteRrequest(
    val song_id : String,
    val favorite: Boolean,
    val folder: String
) : BaseData(TYPE) {

    companion object {
        const val TYPE = "mark_song_favorite"
    }
}
