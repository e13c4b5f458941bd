/*
 * An answer button actor with a fixed size of 75.8 by 35.8, drawn from textures looked up by key
 * in DynamicTextures, with a hit area that follows its position. Clicks and touches go to
 * TouchShading, and the onClick callback runs and pulsating stops only when TouchShading accepts
 * the click. startPulsating adds a repeating action that widens a glow texture and fades it out.
 * While pulsating is set, onDraw paints that glow beneath the main texture.
 */
package com.privinix.spinthebottle.game

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.math.Rectangle
import com.badlogic.gdx.scenes.scene2d.Action
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction
import com.badlogic.gdx.utils.Align
import com.privinix.spinthebottle.game.assets.DynamicTextures
import com.privinix.spinthebottle.game.scene.TouchShading
import com.privinix.spinthebottle.math.DecelerateInterpolation

class GdxAnswerButton (
    val dynamicTextures: DynamicTextures,
    val texKey: String,
    val alignment: Int = Align.center,
    val lightTexKey: String = "",
    val onClick: (screenX: Int, screenY: Int) -> Unit,
) : ActorRequestingRendering(), IGdxClickable {

    /**
     * This rectangle matches the drawn size, and positionChanged keeps its corner at the actor's x
     * and y.
     */
    private val hitArea = Rectangle (0f, 0f, 75.8f, 35.8f)
    private val touchShading = TouchShading(this, hitArea)

    init {
        width = 75.8f
        height = 35.8f
        setOrigin(alignment)
    }

    /**
     * The button accepts clicks only while it is both visible and touchable.
     */
    override val isEnabled: Boolean
        get() = isVisible && isTouchable

    override fun onClick(clickX: Float, clickY: Float, screenX: Int, screenY: Int): Boolean {
        // TouchShading decides whether the click lands in hitArea; a rejected click leaves the
        // pulse running and reports false.
        if (!touchShading.onClick(clickX, clickY, screenX, screenY)) {
            return false
        }
        onClick(screenX, screenY)
        stopPulsating()
        return true
    }

    override fun onDraw(batch: Batch, parentAlpha: Float) {
        if (pulsating) {
            // The glow alpha goes from 1 down to 0 over each pulse, and the glow is skipped when
            // lightTexKey has no texture.
            batch.color = Color(1f, 1f, 1f, lightningAlpha)
            dynamicTextures[lightTexKey]?.also { texture ->
                batch.draw(
                    texture,
                    x - lightningWidening, y - lightningWidening,
                    originX, originY,
                    75.8f + lightningWidening * 2, 35.8f + lightningWidening * 2,
                    scaleX, scaleY, rotation,
                    0, 0, texture.width, texture.height,
                    false, true
                )
            }
        }
        batch.color = color
        dynamicTextures[texKey]?.also { texture ->
            batch.draw(
                texture,
                x, y,
                originX, originY,
                75.8f, 35.8f,
                scaleX, scaleY, rotation,
                0, 0, texture.width, texture.height,
                false, true
            )
        }
    }

    override fun onTouchCancel(touchX: Float, touchY: Float) = touchShading.onTouchCancel(touchX, touchY)

    override fun onTouchStart(touchX: Float, touchY: Float) = touchShading.onTouchStart(touchX, touchY)

    override fun positionChanged() {
        hitArea.setPosition(x, y)
    }

    private var lightningWidening = 0f
    private var lightningAlpha = 1f
    private var pulsating = false
    private var pulseAction: Action? = null

    fun startPulsating() {
        pulsating = true
        val delay = DelayAction(0.45f)
        val lightningShow = object : TemporalAction() {
            override fun update(percent: Float) {
                // For example, at an interpolated percent of 0.5 the glow extends 5.25 on each
                // side, so it is drawn at 86.3 by 46.3 with alpha 0.5.
                lightningWidening = LIGHTNING_WIDDENING * percent
                lightningAlpha = 1 - percent
            }
        }.run {
            duration = 1.5f
            interpolation = DecelerateInterpolation
            this
        }
        // Each cycle is 1.5 seconds of glow followed by a 0.45 second pause, so a new pulse starts
        // every 1.95 seconds.
        val cycle = Actions.sequence(lightningShow, delay)
        // The repeating action is kept in pulseAction so that stopPulsating can remove that same
        // instance.
        pulseAction = Actions.forever(cycle)
        addAction(pulseAction)
    }

    fun stopPulsating() {
        // Clearing the flag hides the glow on the next draw, and removing the action stops further
        // updates to widening and alpha.
        pulsating = false
        removeAction(pulseAction)
    }

}
