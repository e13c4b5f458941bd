/*
 * Hides the game's tutorial shade actor directly, not the model flag.
 */
package com.privinix.spinthebottle.model.game

class KissPassHideShade(private val model: TutorialModel) {

    operator fun invoke() {
        model.gdxGame.tutorialShade.isVisible = false
    }
}
