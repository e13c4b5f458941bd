/*
 * Fades the yes and no response buttons in or out together, then suspends the caller until the
 * fade should be over.
 */
package com.privinix.spinthebottle.game

import com.privinix.spinthebottle.game.scene.appear
import com.privinix.spinthebottle.game.scene.disappear
import com.privinix.spinthebottle.loader.withDefault
import kotlinx.coroutines.delay

internal suspend fun GdxGame.animateResponseButtonsVisibility(isVisible: Boolean) {
    if (isVisible) {
        // The 0.21f duration pairs with the 210 ms delay below.
        buttonYes.appear(0.21f)
        buttonNo.appear(0.21f)
    } else {
        buttonYes.disappear(0.21f)
        buttonNo.disappear(0.21f)
    }
    // Wait until the appear/disappear animation has finished
    withDefault { delay(210L) }
}
