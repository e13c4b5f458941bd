/*
 * Cancels the tutorial model's pointer shake animator when invoked.
 */
package com.privinix.spinthebottle.model.game

class SendGiftResponseCancelShake(private val model: TutorialModel) {

    operator fun invoke() {
        model.pointerShakeAnimator.cancel()
    }
}
