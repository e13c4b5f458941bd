/*
 * An actor that draws its optional texture using its own position, size, origin, scale and
 * rotation, flipped vertically; while no texture is set it draws nothing.
 */
package com.privinix.spinthebottle.game

import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch

open class GdxGift(override val layerOrder: Int = 0) : ActorRequestingRendering(), GiftLayer {

    internal var texture: Texture? = null

    override fun onDraw(batch: Batch, parentAlpha: Float) {
        texture?.let {
            batch.draw(it, x, y, originX, originY, width, height, scaleX, scaleY, rotation,
                    0, 0, it.width, it.height, false, true)
        }
    }
}
