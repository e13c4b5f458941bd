/*
 * Sets how far the answer button glow grows past each edge.
 */
@file:JvmName("GdxAnswerButtonKt")

package com.privinix.spinthebottle.game

internal const val LIGHTNING_WIDDENING = 10.5f
