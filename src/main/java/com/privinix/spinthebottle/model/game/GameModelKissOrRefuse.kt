/*
 * Picks the kiss or refuse booster count; with none, hides the response buttons at once, otherwise
 * animates them out, shows the boost button three seconds, then hides it.
 */
package com.privinix.spinthebottle.model.game

import kotlinx.coroutines.delay

internal suspend fun GameModel.runKissOrRefuseBoosts(isKiss: Boolean) {
    val boosters = if (isKiss) {
        ownInfo.inventory.kissFireBoosters
    } else {
        ownInfo.inventory.refuseSlapBoosters
    }
    if (boosters <= 0) {
        gdxGame.setResponseButtonsVisibility(false)
        return
    }
    gdxGame.animateResponseButtonsVisibility(false)
    gdxGame.showBoostButton(isKiss, boosters)
    delay(3000)
    gdxGame.hideBoostButtons()
}
