package com.privinix.spinthebottle.game

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.scenes.scene2d.Action
import com.badlogic.gdx.scenes.scene2d.Group

/**
 * Group that requests rendering while it has actions running or when an action is added,
 * and tints its children with its own color.
 */
open class GroupRequestingRendering : Group() {

    /**
     * Kept as fields so that drawing every frame creates no new Color objects.
     */
    private val backupColor: Color = Color()
    private val tempColor: Color = Color()

    override fun act(delta: Float) {
        // Requested before super.act, while finishing actions still count, so the last step of an
        // animation gets a frame too.
        if (actions.size > 0) Gdx.graphics?.requestRendering()
        super.act(delta)
    }

    override fun addAction(action: Action?) {
        super.addAction(action)
        Gdx.graphics?.requestRendering()
    }

    final override fun draw(batch: Batch, parentAlpha: Float) {
        backupColor.set(batch.color)

        // Multiplies, not replaces, so the tint stacks with any tint already set by parents.
        batch.color = tempColor.set(batch.color).mul(color)
        onDraw(batch, parentAlpha)
        // Restored so siblings drawn later are not tinted by this group.
        batch.color = backupColor
    }

    open fun onDraw(batch: Batch, parentAlpha: Float) {
        super.draw(batch, parentAlpha)
    }
}
