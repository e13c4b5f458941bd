/*
 * Shows a banner image with text that grows from three quarters to full size over one second,
 * fades out over 0.3 seconds, then removes itself and disposes the text texture. The text is a
 * GdxText that this actor draws itself rather than adding it to the stage, so act copies the
 * banner's scale and colour onto it every frame. Each frame also requests rendering, so the
 * animation keeps moving when the app renders only on demand.
 */
package com.privinix.spinthebottle.game

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction
import com.privinix.spinthebottle.graphics.TextTexture

class GdxLuckyBanner(
    private val bannerTexture: Texture,
    private val textTexture: TextTexture,
) : Actor() {

    /**
     * The text's x stays 0 and only y is set, so it is centred on that point whatever this actor's
     * position is.
     */
    private val bannerText = GdxText(textTexture).apply {
        y = BANNER_TEXT_Y
    }

    init {
        originX = WIDTH / 2
        originY = HEIGHT / 2
        width = WIDTH
        height = HEIGHT
        setScale(0.75f, 0.75f)
        addAction(
            Actions.sequence(
                ScaleToAction().apply {
                    setScale(1f)
                    duration = 1f
                },
                AlphaAction().apply {
                    alpha = 0f
                    duration = 0.3f
                },
                RunnableAction().apply {
                    setRunnable {
                        remove()
                        textTexture.dispose()
                    }
                }
            )
        )
        Gdx.graphics?.requestRendering()
    }

    override fun act(delta: Float) {
        super.act(delta)
        bannerText.setScale(scaleX)
        bannerText.color = color
        Gdx.graphics?.requestRendering()
    }

    override fun draw(batch: Batch, parentAlpha: Float) {
        val backupColor = Color(batch.color)
        batch.color = color
        // The position is the banner's centre: at scale 0.75 the 135 by 41 quad spans about 101 by
        // 31 around it, and the texture is flipped vertically.
        batch.draw(
            bannerTexture,
            x - originX, y - originY,
            originX, originY,
            width, height,
            scaleX, scaleY,
            0f, 0, 0, bannerTexture.width, bannerTexture.height,
            false, true
        )
        bannerText.draw(batch, parentAlpha)
        batch.color = backupColor
    }

    companion object {
        const val TEXT_SIZE = 10f
        const val SHADOW_RADIUS = 2f
        const val SHADOW_OFFSET_Y = 1f
    }
}
