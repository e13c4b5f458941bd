/*
 * Extension helpers that show or hide a scene actor, either through timed actions or instantly,
 * and apply an operation to every descendant of a group.
 */
package com.privinix.spinthebottle.game.scene

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.privinix.spinthebottle.game.actions.RunnableAction
import com.privinix.spinthebottle.game.actions.ScaleToAction
import com.privinix.spinthebottle.game.actions.ToAlphaAction
import com.privinix.spinthebottle.game.actions.VisibleAction

/**
 * The four actions run in parallel, so the visibility and touch changes do not wait for the timed
 * scale and alpha actions.
 */
fun Actor.appear(time: Float) {
    this.addAction(Actions.parallel(
        VisibleAction(true),
        RunnableAction { touchable = Touchable.enabled },
        ScaleToAction(1f, time),
        ToAlphaAction(1f, time),
    ))
}

fun Actor.disappear(time: Float) {
    // Touch is turned off at the start, and VisibleAction(false) runs only after the whole
    // parallel shrink and fade group has finished.
    this.addAction(Actions.sequence(
        Actions.parallel(
            RunnableAction { touchable = Touchable.disabled },
            ScaleToAction(0f, time),
            ToAlphaAction(0f, time),
        ),
        VisibleAction(false),
    ))
}

/**
 * Depth-first: each child gets the operation before its own children are visited.
 */
fun Group.walk(operation: Actor.() -> Unit) {
    children.forEach {
        operation(it)
        if (it is Group) it.walk(operation)
    }
}

/**
 * Instant counterparts that set the same final state with no actions.
 */
fun Actor.appear() {
    isVisible = true
    setScale(1f)
    color.a = 1f
    touchable = Touchable.enabled
}

fun Actor.disappear() {
    isVisible = false
    setScale(0f)
    color.a = 0f
    touchable = Touchable.disabled
}
