/*
 * Clickable button drawn from a texture that is looked up by id in DynamicTextures on every draw.
 * A number label sits on top as a child. onDraw sets the button's size from the texture, and
 * sizeChanged then resizes the hit area, recentres the actor and places the label. Touch start,
 * touch cancel and click all go through TouchShading, which shares the hit rectangle. Only a click
 * that TouchShading accepts reaches the callback, with screen coordinates.
 */
package com.privinix.spinthebottle.game.scene

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.math.Rectangle
import com.badlogic.gdx.utils.Align
import com.privinix.spinthebottle.game.GdxText
import com.privinix.spinthebottle.game.GroupRequestingRendering
import com.privinix.spinthebottle.game.IGdxClickable
import com.privinix.spinthebottle.game.R
import com.privinix.spinthebottle.game.assets.DynamicTextures
import com.privinix.spinthebottle.graphics.TextTextureData

class GdxBoostAnswerButton(
    resources: Resources,
    val scale: Float,
    private val dynamicTextures: DynamicTextures,
    private val textureId: String,
    private val onClick: (x: Int, y: Int) -> Unit,
) : GroupRequestingRendering(), IGdxClickable {

    /**
     * Kept in step with the actor by positionChanged and sizeChanged.
     */
    private val hitArea = Rectangle()
    private val counter: GdxText
    private val touchShading = TouchShading(this, hitArea)

    init {
        ResourcesCompat.getColor(
            resources, R.color.choice_booster_counter, null
        ).also {
            // The label starts at "0". The stroke colour comes from the Android colour resource.
            counter = GdxText(
                TextTextureData(
                    text = "0",
                    textSize = 8f,
                    scale = scale,
                    paddingLeft = 2f,
                    paddingTop = 2f,
                    textStrokeWidth = 9f,
                    textStrokeColor = it
                )
            )
        }
        addActor(counter)
    }

    override val isEnabled: Boolean
        get() = isVisible && isTouchable

    /**
     * A click that TouchShading rejects returns false, and the callback is not called.
     */
    override fun onClick(clickX: Float, clickY: Float, screenX: Int, screenY: Int): Boolean {
        if (!touchShading.onClick(clickX, clickY, screenX, screenY)) return false

        onClick(screenX, screenY)
        return true
    }

    /**
     * If the texture is not available yet, nothing is drawn and the size is left as it was.
     */
    override fun onDraw(batch: Batch, parentAlpha: Float) {
        dynamicTextures.get(textureId)?.let {
            // Texture pixels are divided by scale. Example: a 120x80 texture at scale 2 gives w=60
            // and h=40, so the size becomes 52x32 after taking off 4 per side.
            val w = it.width / scale
            val h = it.height / scale
            val xPadding = 4f
            val yPadding = 4f
            setSize(w - xPadding * 2, h - yPadding * 2)
            val offset = 2f
            // The texture is drawn 4 units left of the actor and 2 units below it (-4 padding +2
            // offset). It is flipped on y.
            batch.draw(
                it,
                x - xPadding,
                y - yPadding + offset,
                originX,
                originY,
                w,
                h,
                scaleX,
                scaleY,
                rotation,
                0,
                0,
                it.width,
                it.height,
                false,
                true
            )
        }
        // Children, including the counter, draw after the texture, so they appear on top.
        super.onDraw(batch, parentAlpha)
    }

    override fun onTouchCancel(touchX: Float, touchY: Float): Boolean =
        touchShading.onTouchCancel(touchX, touchY)

    override fun onTouchStart(touchX: Float, touchY: Float): Boolean =
        touchShading.onTouchStart(touchX, touchY)

    override fun positionChanged() {
        hitArea.setPosition(x, y)
    }

    /**
     * A render is requested because changing the text does not otherwise change the scene graph.
     */
    fun setCounterNumber(count: Int) {
        counter.texture.text = count.toString()
        Gdx.graphics?.requestRendering()
    }

    /**
     * Actor.setSize calls this only when the size actually changes, so the per-frame setSize in
     * onDraw does not keep moving the button.
     */
    override fun sizeChanged() {
        hitArea.setSize(width, height)
        // Shifting by half the new size puts the actor's centre on its previous corner.
        // setPosition then triggers positionChanged, which moves the hit area too.
        setPosition(x - width / 2, y - height / 2)
        setOrigin(width / 2, height / 2)
        counter.setPosition(27.5f, 8.5f, Align.center)
    }
}
