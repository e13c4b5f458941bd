/*
 * Shows the response buttons by setting their visibility to true.
 */
package com.privinix.spinthebottle.model.game

internal suspend fun GameModel.showResponseButtonsOnAnimationEnd() {
    gdxGame.setResponseButtonsVisibility(true)
}
