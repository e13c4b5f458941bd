package com.privinix.spinthebottle.game

import com.badlogic.gdx.graphics.g2d.Batch
import com.privinix.spinthebottle.game.assets.DynamicTextures

/**
 * The small roll's arrow: the fixed-size texture stored under textureKey, drawn at its own size
 * centred on (x, y) and rotated about that point.
 */
class GdxSmallRollArrow(
    private val dynamicTextures: DynamicTextures,
    private val textureKey: Int
) : ActorRequestingRendering() {

    override fun onDraw(batch: Batch, parentAlpha: Float) {
        // Draws nothing until the texture is loaded.
        val texture = dynamicTextures[textureKey] ?: return
        val w = texture.width.toFloat()
        val h = texture.height.toFloat()
        batch.draw(
            texture, x - w / 2, y - h / 2,
            w / 2, h / 2,
            w, h,
            scaleX, scaleY, rotation,
            0, 0, texture.width, texture.height,
            false, true
        )
    }
}
