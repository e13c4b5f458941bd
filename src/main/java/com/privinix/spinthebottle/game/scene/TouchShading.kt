/*
 * Darkens an actor while a touch inside its hit area is held and fades it back to white when the
 * touch ends as a click or is cancelled. Each change is a pooled ColorAction lasting 0.1s on the
 * actor.
 */
package com.privinix.spinthebottle.game.scene

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.math.Rectangle
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction
import com.badlogic.gdx.utils.Pool
import com.privinix.spinthebottle.game.IGdxClickable

class TouchShading(private val actor: Actor, private val hitArea: Rectangle) : IGdxClickable {
    /**
     * Read once when this object is built; isEnabled keeps returning this value.
     */
    private val enabledState = actor.isVisible && actor.isTouchable

    private val actionPool = object : Pool<ColorAction>() {
        override fun newObject(): ColorAction = ColorAction().also {
            // With its pool set, a ColorAction is freed back into this pool once the actor removes
            // it after it finishes.
            it.pool = this
        }
    }

    private fun shadeIn() {
        val action = actionPool.obtain()
        action.endColor = Color.valueOf("#b2b2b2")
        action.duration = 0.1f
        actor.addAction(action)
    }

    private fun shadeOut() {
        val action = actionPool.obtain()
        action.endColor = Color.WHITE
        action.duration = 0.1f
        actor.addAction(action)
    }

    override val isEnabled: Boolean get() = enabledState

    override fun onClick(clickX: Float, clickY: Float, screenX: Int, screenY: Int): Boolean {
        // A click outside the hit area returns false, leaving the colour for other handlers.
        if (!hitArea.contains(clickX, clickY)) return false
        shadeOut()
        return true
    }

    override fun onTouchCancel(touchX: Float, touchY: Float): Boolean {
        if (hitArea.contains(touchX, touchY)) return false
        shadeOut()
        return true
    }

    override fun onTouchStart(touchX: Float, touchY: Float): Boolean {
        if (!hitArea.contains(touchX, touchY)) return false
        shadeIn()
        return true
    }
}
