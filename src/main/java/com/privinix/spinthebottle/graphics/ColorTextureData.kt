package com.privinix.spinthebottle.graphics

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Pixmap

/**
 * A single pixel of one colour, stretched by whoever draws it.
 */
class ColorTextureData(private val color: Color) : CustomManagedTextureData() {

    override fun prepare() {
        pixmap = Pixmap(1, 1, Pixmap.Format.RGBA8888).apply {
            setColor(color)
            fill()
        }
    }
}
