/*
 * Message holding favorite song ids and a maximum item count; it stores itself into GameData under
 * its folder key.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.api.data.BaseData
import com.google.gson.annotations.SerializedName

class FavoriteSongsMessage : BaseData("favorite_songs") {
    @SerializedName("max_items")
    var maxItems: Int = 0
        private set

    @SerializedName("song_ids")
    val songIds = mutableListOf<String>()

    val folder: String = ""

    /**
     * The whole message is stored as the value.
     */
    override fun persistInData(gameData: GameData) {
        gameData.setData(folder, this)
    }
}
