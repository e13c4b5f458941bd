/*
 * Sets step 4, starts the chat hint animation and shows the shade.
 */
package com.privinix.spinthebottle.model.game

private suspend fun TutorialModel.showChatHintOffer() {
    step = 4f
    chatHintAnimator.start()
    isShadeVisible = true
}
