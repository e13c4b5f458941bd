/*
 * Starts the boost animation on the given answer arrow from a suspending context.
 */
package com.privinix.spinthebottle.game

import com.privinix.spinthebottle.game.scene.GdxAnswerArrow

private suspend fun playBoostSwitch(arrow: GdxAnswerArrow) {
    arrow.playBoost()
}
