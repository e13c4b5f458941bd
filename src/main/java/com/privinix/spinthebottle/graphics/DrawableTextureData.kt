package com.privinix.spinthebottle.graphics

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/**
 * A drawable resource drawn at its own intrinsic size.
 */
class DrawableTextureData(
    val resources: Resources,
    @DrawableRes private val drawableResId: Int
) : BitmapTextureData() {

    override fun prepare() {
        val drawable = ResourcesCompat.getDrawable(resources, drawableResId, null) ?:
        throw IllegalArgumentException("Drawable $drawableResId not found")
        // Drawn into a bitmap of its own, because the upload recycles the bitmap it is given.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        this.bitmap = bitmap
    }
}
