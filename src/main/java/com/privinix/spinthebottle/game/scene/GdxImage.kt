/*
 * Image actor whose centre starts at (0, 0), with its origin in the middle. It shows an optional
 * texture flipped vertically, asks for rendering while it has actions, and restores the batch
 * colour after drawing.
 */
package com.privinix.spinthebottle.game.scene

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import com.badlogic.gdx.utils.Align

class GdxImage(texture: Texture?, width: Float, height: Float = width) : Image() {

    private val backupColor = Color()

    init {
        if (texture != null) {
            setupTexture(texture)
        }
        setSize(width, height)
        setOrigin(Align.center)
        setPosition(0f, 0f, Align.center)
    }

    /**
     * Keeps frames coming while actions are running, because rendering may otherwise happen only
     * on request.
     */
    override fun act(delta: Float) {
        if (actions.size > 0) {
            Gdx.graphics?.requestRendering()
        }
        super.act(delta)
    }

    override fun draw(batch: Batch, parentAlpha: Float) {
        // Image.draw tints the batch with this actor's colour and alpha. Restoring the saved
        // colour keeps that tint off later draws.
        backupColor.set(batch.color)
        super.draw(batch, parentAlpha)
        batch.color = backupColor
    }


    fun setupTexture(texture: Texture?) {
        // A null texture clears the drawable. Otherwise the region is flipped on y before it is
        // wrapped.
        val drawable = texture?.let {
            val region = TextureRegion(texture)
            region.flip(false, true)
            TextureRegionDrawable(region)
        }
        this.drawable = drawable
        Gdx.graphics?.requestRendering()
    }
}
