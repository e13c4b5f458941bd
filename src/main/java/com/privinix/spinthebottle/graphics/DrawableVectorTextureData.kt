/*
 * Turns a drawable resource into a bitmap for BitmapTextureData to upload. The drawable is
 * stretched over the whole bitmap, whose size is width by height rounded to whole pixels.
 */
package com.privinix.spinthebottle.graphics

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import kotlin.math.roundToInt

class DrawableVectorTextureData(
    val resources: Resources,
    @DrawableRes private val drawableResId: Int,
    val width: Float,
    val height: Float = width
) : BitmapTextureData() {

    override fun prepare() {
        val drawable = ResourcesCompat.getDrawable(resources, drawableResId, null) ?:
        throw IllegalArgumentException("Drawable $drawableResId not found")
        val bitmap = Bitmap.createBitmap(width.roundToInt(), height.roundToInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Bounds fill the bitmap, so the drawable is scaled to it regardless of its intrinsic
        // size.
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(canvas)
        this.bitmap = bitmap
    }
}
