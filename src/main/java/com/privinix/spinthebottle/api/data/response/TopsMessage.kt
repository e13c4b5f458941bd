/*
 * Tops response for "get_tops" that writes each section into GameData under its map key.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.api.data.TopsSection

data class TopsMessage(var tops: Map<String, TopsSection> = mapOf()) : BaseGameMessage("get_tops") {

    override fun persistInData(gameData: GameData) {
        tops.forEach {
            // Each entry is stored under its own key, and an empty map stores nothing.
            gameData.setData(it.key, it.value)
        }
    }
}
