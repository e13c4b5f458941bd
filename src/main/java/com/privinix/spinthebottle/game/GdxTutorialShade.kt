/*
 * Dims the area covered by this actor with black at 65% opacity and shows one line of text over
 * it. The shade is centred on the actor's x and y at its width and height. The text is centred
 * horizontally on 0 and vertically on textY, whatever the actor's position. Nothing is drawn while
 * the actor is hidden.
 */
package com.privinix.spinthebottle.game

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.scenes.scene2d.Actor
import com.privinix.spinthebottle.graphics.ColorTextureData
import com.privinix.spinthebottle.graphics.TextTexture
import com.privinix.spinthebottle.graphics.TextTextureData

class GdxTutorialShade(scale: Float) : Actor() {

    private val shadeTexture: Texture =
        Texture(ColorTextureData(Color(0f, 0f, 0f, 0.65f)))
    private val textTexture: TextTexture = TextTexture(
        TextTextureData(
            text = "",
            color = android.graphics.Color.argb(126, 0, 0, 0),
            textSize = TEXT_SIZE,
            shadowRadius = TEXT_SHADOW_RADIUS,
            scale = scale,
        )
    )
    var textY: Float = 0f

    /**
     * Requests a frame so that showing or hiding appears even when rendering happens only on
     * demand.
     */
    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        Gdx.graphics?.requestRendering()
    }

    override fun draw(batch: Batch, parentAlpha: Float) {
        if (!isVisible) return
        batch.draw(
            /* texture = */ shadeTexture,
            /* x = */ x - width / 2, /* y = */ y - height / 2,
            /* width = */ width, /* height = */ height,
            /* u = */ 0f, /* v = */ 0f,
            /* u2 = */ 1f, /* v2 = */ 1f
        )
        // The pixel size is divided by the scale, so a 300 by 40 texture at scale 2 covers 150 by
        // 20 and starts at x = -75.
        val scale = textTexture.textureData.scale
        val w = textTexture.width / scale
        val h = textTexture.height / scale
        val ox = w / 2
        val oy = h / 2
        batch.draw(
            /* texture = */ textTexture,
            /* x = */ -ox, /* y = */ textY - oy,
            /* width = */ w, /* height = */ h,
            /* u = */ 0f, /* v = */ 0f,
            /* u2 = */ 1f, /* v2 = */ 1f
        )
    }

    fun setText(text: String) {
        textTexture.text = text
    }
}
