/*
 * Returns the viewer (player 0) and opponent (player 7) to their stored virtual positions at scale
 * 1, makes the bottle fully opaque, and clears both answers to NONE. Player 7 is passed to
 * bringPlayer first. Each player gets a move and a scale running together over half a second with
 * deceleration. The returned Job comes only from setDownAnswer, so it does not track the actor
 * actions.
 */
package com.privinix.spinthebottle.model.game

import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction
import com.privinix.spinthebottle.game.scene.AnswerKind
import com.privinix.spinthebottle.math.DecelerateInterpolation
import kotlinx.coroutines.Job

class KissPassMovePlayers(private val model: TutorialModel) {

    suspend operator fun invoke(): Job {
        // `!!` throws NullPointerException here if player 7 has no gdxPlayer, before the
        // TutorialException check below.
        model.gdxGame.bringPlayer(model.players[7].gdxPlayer!!, false)

        model.players[0].run {
            val gdxPlayer = gdxPlayer ?: throw TutorialException("Null viewer gdxPlayer")
            // parallel starts the move and the scale together, so both finish after
            // DEFAULT_DURATION.
            gdxPlayer.addAction(Actions.parallel(
                    MoveToAction().apply {
                        setPosition(virtualX, virtualY)
                        duration = DEFAULT_DURATION
                        interpolation = DecelerateInterpolation
                    },
                    ScaleToAction().apply {
                        setScale(1f)
                        duration = DEFAULT_DURATION
                        interpolation = DecelerateInterpolation
                    }
            ))
        }
        model.players[7].run {
            val gdxPlayer = gdxPlayer ?: throw TutorialException("Null opponent gdxPlayer")
            gdxPlayer.addAction(Actions.parallel(
                    MoveToAction().apply {
                        setPosition(virtualX, virtualY)
                        duration = DEFAULT_DURATION
                        interpolation = DecelerateInterpolation
                    },
                    ScaleToAction().apply {
                        setScale(1f)
                        duration = DEFAULT_DURATION
                        interpolation = DecelerateInterpolation
                    }
            ))
        }

        // The safe calls skip the opacity reset when there is no bottle or color.
        model.gdxGame.bottle?.color?.a = 1f

        // NONE goes to both answers, but only the lower answer's Job is returned.
        val answer = AnswerKind.NONE
        model.gdxGame.setUpperAnswer(answer)
        return model.gdxGame.setDownAnswer(answer)
    }

    private companion object {

        /**
         * In seconds, like all scene2d action durations.
         */
        private const val DEFAULT_DURATION = 0.5f
    }
}
