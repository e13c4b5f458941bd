/*
 * Managed texture data for a Pixmap that subclasses create in prepare(). Because the type is
 * Pixmap, libGDX uploads from consumePixmap and, since disposePixmap returns true, disposes the
 * pixmap afterwards. isPrepared then becomes false, so a reload calls prepare again.
 */
package com.privinix.spinthebottle.graphics

import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.TextureData
import com.badlogic.gdx.graphics.TextureData.TextureDataType
import com.badlogic.gdx.utils.GdxRuntimeException

abstract class CustomManagedTextureData : TextureData {
    protected var pixmap: Pixmap? = null

    override fun getType(): TextureDataType = TextureDataType.Pixmap
    override fun isPrepared(): Boolean = pixmap?.isDisposed == false
    /**
     * The size reads 0 when there is no pixmap.
     */
    override fun getWidth(): Int = pixmap?.width ?: 0
    override fun getHeight(): Int = pixmap?.height ?: 0
    override fun getFormat(): Pixmap.Format = pixmap?.format ?: throw UnpreparedPixmapException()
    override fun useMipMaps(): Boolean = false
    override fun isManaged(): Boolean = true
    override fun disposePixmap(): Boolean = true
    override fun consumeCustomData(target: Int): Unit =
        throw GdxRuntimeException("This TextureData implementation does not upload data itself")

    /**
     * A disposed pixmap is treated the same as a missing one.
     */
    override fun consumePixmap(): Pixmap = pixmap?.takeIf { !it.isDisposed } ?: throw UnpreparedPixmapException()

    abstract override fun prepare()
}
