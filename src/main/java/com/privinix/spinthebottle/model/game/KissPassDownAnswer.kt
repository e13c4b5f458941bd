/*
 * Sets the lower answer to YES and returns the Job that setDownAnswer produces.
 */
package com.privinix.spinthebottle.model.game

import com.privinix.spinthebottle.game.scene.AnswerKind
import kotlinx.coroutines.Job

class KissPassDownAnswer(private val model: TutorialModel) {

    suspend operator fun invoke(): Job {
        return model.gdxGame.setDownAnswer(AnswerKind.YES)
    }
}
