/*
 * Tutorial step that shows the shade and response buttons, pulses the yes button, then logs the
 * choice prompt.
 */
package com.privinix.spinthebottle.model.game

import android.util.Log
import com.privinix.spinthebottle.utils.statistics.IEventsLogger

class KissOfferQuestionShown(private val model: TutorialModel) {

    suspend operator fun invoke() {
        Log.d(TAG, "Question shown")
        model.gdxGame.tutorialShade.isVisible = true
        model.gdxGame.setResponseButtonsVisibility(true)
        model.gdxGame.buttonYes.startPulsating()
        // Logged only after every visual change above has been applied.
        model.eventsLogger.trackTutorialStep(IEventsLogger.TutorialStep.TUTORIAL_2_CHOICE_PROMPT)
    }

    private companion object {

        private const val TAG = "Tutorial"
    }
}
