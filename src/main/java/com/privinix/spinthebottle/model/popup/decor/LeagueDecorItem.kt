/*
 * League reward decor, null parts read as empty; position 2 unlocks at league 3 or above.
 */
package com.privinix.spinthebottle.model.popup.decor

import com.privinix.spinthebottle.api.data.assets.AssetsData

class LeagueDecorItem(private val leaguePosition: Int, leagueData: AssetsData.LeagueData) : DecorItem(leagueData.stone.orEmpty(), leagueData.frame.orEmpty()) {
    fun isAvailable(ownLeague: Int): Boolean = ownLeague > leaguePosition
}
