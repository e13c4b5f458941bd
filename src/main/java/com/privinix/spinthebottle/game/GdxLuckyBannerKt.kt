/*
 * Banner dimensions, which also set its centred origin, and text offset.
 */
@file:JvmName("GdxLuckyBannerKt")

package com.privinix.spinthebottle.game

internal const val WIDTH = 135f
internal const val HEIGHT = 41f

internal const val BANNER_TEXT_Y = 2f
