/*
 * Clears the tutorial model's shade flag each time it is invoked.
 */
package com.privinix.spinthebottle.model.game

class KissOfferHideShade(private val model: TutorialModel) {

    operator fun invoke() {
        model.isShadeVisible = false
    }
}
