/*
 * Holds one player's answer and upgrades it by the booster in play: YES becomes PASSION under
 * KISS_FIRE and NO becomes SLAP under REFUSE_SLAP, whether the booster comes before or after the
 * answer.
 */
package com.privinix.spinthebottle.model.game

import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.game.scene.AnswerKind

class AnswerModel {

    private var boosterKind: Booster? = null

    private var _answerKind: AnswerKind = AnswerKind.NONE
    var answerKind: AnswerKind
        get() = _answerKind
        set(value) {
            _answerKind = when {
                boosterKind == Booster.KISS_FIRE && value == AnswerKind.YES -> AnswerKind.PASSION
                boosterKind == Booster.REFUSE_SLAP && value == AnswerKind.NO -> AnswerKind.SLAP
                else -> value
            }
        }

    /**
     * Rewrites an answer already given, then stores the booster so the setter rewrites answers
     * given later.
     */
    fun boost(booster: Booster) {
        if (answerKind == AnswerKind.YES && booster == Booster.KISS_FIRE) {
            answerKind = AnswerKind.PASSION
        } else if (answerKind == AnswerKind.NO && booster == Booster.REFUSE_SLAP) {
            answerKind = AnswerKind.SLAP
        }
        boosterKind = booster
    }

    fun reset() {
        boosterKind = null
        answerKind = AnswerKind.NONE
    }
}
