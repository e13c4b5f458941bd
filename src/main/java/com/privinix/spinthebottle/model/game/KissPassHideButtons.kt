/*
 * Hides the game's response buttons, suspending until that call returns.
 */
package com.privinix.spinthebottle.model.game

class KissPassHideButtons(private val model: TutorialModel) {

    suspend operator fun invoke() {
        model.gdxGame.setResponseButtonsVisibility(false)
    }
}
