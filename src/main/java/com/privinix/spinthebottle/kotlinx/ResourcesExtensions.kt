/*
 * Shortcuts on Resources: a color or drawable looked up through ResourcesCompat with a null theme,
 * and the shorter screen side in pixels.
 */
package com.privinix.spinthebottle.kotlinx

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import kotlin.math.min

fun Resources.color(colorId: Int) = ResourcesCompat.getColor(this, colorId, null)

/**
 * Получить Drawable ресурс с предварительной чисткой памяти (gc)
 */
fun Resources.drawable(@DrawableRes resId: Int): Drawable? {
    System.gc()
    return ResourcesCompat.getDrawable(this, resId, null)
}

/**
 * The smaller of the display's pixel width and height, so rotation does not change it; for
 * example, 1080x2340 gives 1080.
 */
val Resources.smallestWidth
    get() = min(displayMetrics.widthPixels, displayMetrics.heightPixels)
