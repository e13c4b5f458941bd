/*
 * Returns a copy of the rect with every edge multiplied by one factor, leaving the input
 * unchanged.
 */
package com.privinix.spinthebottle.game

import android.graphics.RectF

internal fun scaleToGiftsScale(original: RectF): RectF {
    val scaledRect = RectF(original)

    scaledRect.left *= 0.6232244f
    scaledRect.top *= 0.6232244f
    scaledRect.right *= 0.6232244f
    scaledRect.bottom *= 0.6232244f

    return scaledRect
}
