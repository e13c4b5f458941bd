/*
 * A 16 by 14 rectangle centred on zero, and photo offsets.
 */
@file:JvmName("GdxPlayerKt")

package com.privinix.spinthebottle.game

import android.graphics.RectF

internal val KISSES_RECT = RectF(
    -8f, -7f,
    8f, 7f
)

private const val PHOTO_OX = 32f
private const val PHOTO_OY = 32f
