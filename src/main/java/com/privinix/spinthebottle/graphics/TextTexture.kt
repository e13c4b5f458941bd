/*
 * Wraps TextTextureData in a libGDX Texture. Assigning text updates the data, then delete and
 * reload rebuild the texture from it.
 */
package com.privinix.spinthebottle.graphics

import com.badlogic.gdx.graphics.Texture

open class TextTexture(textTextureData: TextTextureData) : Texture(textTextureData) {
    var text: String
        get() = getTextureData().text
        set(text) {
            getTextureData().text = text
            delete()
            reload()
        }

    override fun getTextureData(): TextTextureData {
        return super.getTextureData() as TextTextureData
    }
}
