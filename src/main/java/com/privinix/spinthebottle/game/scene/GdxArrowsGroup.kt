package com.privinix.spinthebottle.game.scene

import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Touchable

class GdxArrowsGroup(
    private val kissArrow: GdxAnswerArrow,
    private val refuseArrow: GdxAnswerArrow,
) : Group() {

    /**
     * Kiss arrow is added first, so refuse arrow draws on top of it.
     */
    init {
        addActor(kissArrow)
        addActor(refuseArrow)
    }

    /**
     * YES and NO rewind the matching arrow and show it. PASSION and SLAP boost it. Every other
     * kind, NONE included, hides both arrows.
     */
    suspend fun setAnswer(answerKind: AnswerKind) {
        when (answerKind) {
            AnswerKind.YES -> {
                kissArrow.reset()
                kissArrow.isVisible = true

                refuseArrow.reset()
                refuseArrow.isVisible = false
            }

            AnswerKind.NO -> {
                refuseArrow.reset()
                refuseArrow.isVisible = true

                kissArrow.reset()
                kissArrow.isVisible = false
            }

            // If the arrow is already showing, the boost plays out and setAnswer suspends until it
            // ends. Otherwise the arrow jumps to its end pose and appears without waiting.
            AnswerKind.PASSION -> {
                if (kissArrow.isVisible) {
                    kissArrow.playBoost()
                } else {
                    kissArrow.boost()
                    kissArrow.isVisible = true
                }
                refuseArrow.reset()
                refuseArrow.isVisible = false
            }

            AnswerKind.SLAP -> {
                if (refuseArrow.isVisible) {
                    refuseArrow.playBoost()
                } else {
                    refuseArrow.boost()
                    refuseArrow.isVisible = true
                }
                kissArrow.reset()
                kissArrow.isVisible = false
            }

            else -> {
                kissArrow.reset()
                kissArrow.isVisible = false

                refuseArrow.reset()
                refuseArrow.isVisible = false
            }
        }
    }

    /**
     * Hides both arrows, as an answer of no kind does.
     */
    fun reset() {
        kissArrow.reset()
        kissArrow.isVisible = false
        refuseArrow.reset()
        refuseArrow.isVisible = false
    }

    fun setEnabled(enabled: Boolean) {
        touchable = if (enabled) Touchable.enabled else Touchable.disabled
    }

    /**
     * Visibility is passed to both arrows and not stored on the group. isVisible always returns
     * true, so the group keeps acting and drawing, and each arrow's own flag decides whether it
     * shows.
     */
    override fun setVisible(visible: Boolean) {
        kissArrow.isVisible = visible
        refuseArrow.isVisible = visible
    }

    override fun isVisible() = true
}
