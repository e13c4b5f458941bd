/*
 * Shows the shade and starts the pointer shake hint animation.
 */
package com.privinix.spinthebottle.model.game

private suspend fun TutorialModel.showPointerShakeOffer() {
    isShadeVisible = true
    pointerShakeAnimator.start()
}
