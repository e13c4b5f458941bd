/*
 * Pairs a small arrow with a text label and draws them as one actor, skipping both while hidden.
 * Both parts are public so that callers can place them and change the text; this actor never moves
 * or scales them.
 */
package com.privinix.spinthebottle.game

import android.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.scenes.scene2d.Actor
import com.privinix.spinthebottle.game.assets.DynamicTextures
import com.privinix.spinthebottle.graphics.TextTexture
import com.privinix.spinthebottle.graphics.TextTextureData

class GdxSmallRoll(
    dynamicTextures: DynamicTextures,
    arrowTextureKey: Int,
    scale: Float = 1f,
) : Actor() {

    val arrow = GdxSmallRollArrow(dynamicTextures, arrowTextureKey)
    /**
     * Starts empty, in Android ARGB black at alpha 126 of 255, about half opaque.
     */
    val text = GdxText(
        TextTexture(
            TextTextureData(
                text = "",
                textSize = 10f,
                shadowRadius = 2f,
                color = Color.argb(126, 0, 0, 0),
                scale = scale,
            )
        )
    )

    override fun draw(batch: Batch, parentAlpha: Float) {
        Texture.getNumManagedTextures()
        if (!isVisible) return
        // The arrow goes first so that the label lands on top of it.
        arrow.draw(batch, parentAlpha)
        text.draw(batch, parentAlpha)
    }
}
