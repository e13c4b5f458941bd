/*
 * A scene2d actor base class that asks libGDX for a new frame when its state changes: on each act
 * call while actions remain, and after an action is added, after reparenting or after a visibility
 * change. Subclasses draw in onDraw. The draw method wraps onDraw so that the batch tint is
 * multiplied by the actor color and then restored afterwards.
 */
package com.privinix.spinthebottle.game

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.scenes.scene2d.Action
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group

/**
 * Actor that requests rendering while it has actions, when an action is added,
 * when its parent changes and when its visibility changes.
 */
open class ActorRequestingRendering : Actor() {
    private val backupColor = Color()
    private val tempColor = Color()

    open fun onDraw(batch: Batch, parentAlpha: Float) {}

    override fun act(delta: Float) {
        if (hasActions()) {
            Gdx.graphics?.requestRendering()
        }
        super.act(delta)
    }

    override fun addAction(action: Action?) {
        super.addAction(action)
        Gdx.graphics?.requestRendering()
    }

    final override fun draw(batch: Batch, parentAlpha: Float) {
        backupColor.set(batch.color)
        // Reusing tempColor avoids creating a Color each frame, and the saved backupColor undoes
        // any tint that onDraw leaves on the batch.
        batch.color = tempColor.set(batch.color).mul(color)
        onDraw(batch, parentAlpha)
        batch.color = backupColor
    }

    override fun setParent(parent: Group?) {
        super.setParent(parent)
        Gdx.graphics?.requestRendering()
    }

    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        Gdx.graphics?.requestRendering()
    }
}
