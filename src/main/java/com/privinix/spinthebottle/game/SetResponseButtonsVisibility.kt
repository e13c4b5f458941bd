/*
 * Shows or hides both response buttons without an explicit duration and without waiting for any
 * animation to end.
 */
package com.privinix.spinthebottle.game

import com.privinix.spinthebottle.game.scene.appear
import com.privinix.spinthebottle.game.scene.disappear

private fun GdxGame.setResponseButtonsVisibility(isVisible: Boolean) {
    if (isVisible) {
        buttonYes.appear()
        buttonNo.appear()
    } else {
        buttonYes.disappear()
        buttonNo.disappear()
    }
}
