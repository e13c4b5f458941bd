/*
 * Text size and shadow radius for the tutorial shade's label.
 */
@file:JvmName("GdxTutorialShadeKt")

package com.privinix.spinthebottle.game

internal const val TEXT_SIZE = 14f
internal const val TEXT_SHADOW_RADIUS = 2f
