/*
 * Hides the response and boost buttons, then cancels the given scope and its coroutines.
 */
package com.privinix.spinthebottle.model.game

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun GameModel.hideBoostButtonsAndCancel(scope: CoroutineScope) {
    gdxGame.setResponseButtonsVisibility(false)
    gdxGame.hideBoostButtons()
    scope.cancel()
}
