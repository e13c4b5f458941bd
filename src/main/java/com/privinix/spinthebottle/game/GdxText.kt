/*
 * Draws a TextTexture as an actor centred on its x and y, with scale and rotation pivoting on that
 * centre, and a matching debug rectangle. The texture's pixel size is divided by its data's scale
 * to give the drawn size.
 */
package com.privinix.spinthebottle.game

import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.privinix.spinthebottle.graphics.TextTexture
import com.privinix.spinthebottle.graphics.TextTextureData

class GdxText(
    val texture: TextTexture,
    private val autoDisposable: Boolean = false
) : ActorRequestingRendering() {

    constructor(textureData: TextTextureData, autoDisposable: Boolean = false) :
            this(TextTexture(textureData), autoDisposable)

    override fun onDraw(batch: Batch, parentAlpha: Float) {
        val textureData = texture.textureData
        // For example, a 200 by 60 texture at scale 2 is drawn 100 by 30 from x - 50, flipped
        // vertically.
        val w = texture.width / textureData.scale
        val h = texture.height / textureData.scale
        val ox = w / 2
        val oy = h / 2
        batch.draw(
            texture, x - ox, y - oy,
            ox, oy,
            w, h,
            scaleX, scaleY, rotation,
            0, 0, texture.width, texture.height,
            false, true
        )
    }

    override fun drawDebugBounds(shapes: ShapeRenderer) {
        if (!debug) return
        shapes.set(ShapeRenderer.ShapeType.Line)
        stage?.let { shapes.color = it.debugColor }
        val textureData = texture.textureData
        val w = texture.width / textureData.scale
        val h = texture.height / textureData.scale
        val ox = w / 2
        val oy = h / 2
        shapes.rect(
            x - ox, y - oy,
            ox, oy, w, h, scaleX, scaleY, rotation
        )
    }

    /**
     * Auto-disposable text frees its texture before the actor detaches.
     */
    override fun remove(): Boolean {
        if (autoDisposable) texture.dispose()
        return super.remove()
    }

    var text: String
        get() = texture.text
        set(text) {
            texture.text = text
        }
}
