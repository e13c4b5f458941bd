/*
 * Texture data for an Android Bitmap that subclasses render in prepare(). libGDX sees the Custom
 * type and calls consumeCustomData, which uploads the bitmap straight to GL and then recycles it.
 * After that isPrepared is false again, so a managed texture reload runs prepare once more.
 */
package com.privinix.spinthebottle.graphics

import android.graphics.Bitmap
import android.opengl.GLUtils

import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.TextureData
import com.badlogic.gdx.graphics.TextureData.TextureDataType
import com.badlogic.gdx.utils.GdxRuntimeException

abstract class BitmapTextureData : TextureData {
    protected var bitmap: Bitmap? = null

    /**
     * Set on upload, so the size is still known after the bitmap is recycled.
     */
    private var bitmapWidth: Int? = null
    private var bitmapHeight: Int? = null

    override fun getType(): TextureDataType = TextureDataType.Custom
    override fun isPrepared(): Boolean =
        bitmap?.isRecycled == false
    /**
     * Before prepare or upload there is no size, so this throws instead of returning 0.
     */
    override fun getWidth(): Int = bitmapWidth ?: bitmap?.width ?:
    throw GdxRuntimeException("Not prepared")

    override fun getHeight(): Int = bitmapHeight ?: bitmap?.height ?:
    throw GdxRuntimeException("Not prepared")

    override fun getFormat(): Pixmap.Format = Pixmap.Format.RGBA8888

    override fun useMipMaps(): Boolean = false

    override fun isManaged(): Boolean = true

    abstract override fun prepare()

    /**
     * The Custom type routes uploads through consumeCustomData, never through pixmaps.
     */
    override fun consumePixmap(): Pixmap = throw GdxRuntimeException("Should not be called")

    override fun disposePixmap(): Boolean = throw GdxRuntimeException("Should not be called")

    override fun consumeCustomData(target: Int) {
        bitmap?.run {
            GLUtils.texImage2D(GL20.GL_TEXTURE_2D, 0, this, 0)
            bitmapWidth = width
            bitmapHeight = height
            // Frees the bitmap's pixels once GL holds a copy.
            recycle()
        } ?: throw GdxRuntimeException("Not prepared")
    }
}
