package com.privinix.spinthebottle.graphics

import com.badlogic.gdx.graphics.Texture

open class TextTexture(textTextureData: TextTextureData) : Texture(textTextureData) {
    /**
     * The texture data is shared, so the new text only takes effect once the GL texture is dropped
     * and rebuilt by reload.
     */
    fun setText(text: String) {
        getTextureData().text = text
        delete()
        reload()
    }

    override fun getTextureData(): TextTextureData {
        return super.getTextureData() as TextTextureData
    }
}
