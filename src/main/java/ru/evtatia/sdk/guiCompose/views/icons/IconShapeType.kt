package ru.evtatia.sdk.guiCompose.views.icons

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The shape type of background for the icon.
 */
enum class IconShapeType {
    /** A full rounded circle. */
    CIRCLE,

    /** Round edges or corners in a rectangle. */
    ROUNDED_CORNER,

    /** Sharp edges or corners in a rectangle. */
    RECTANGLE
}

/**
 * One fixed radius for every ROUNDED_CORNER icon background, independent of icon size.
 */
private val roundedCornerShapeRadius = 10.dp

/**
 * Returns the convenience [IconShapeType] ↔ [Shape] mapping.
 */
fun IconShapeType.toComposeShape(): Shape = when (this) {
    // The mapping is exhaustive with no else branch, so adding an enum value fails compilation
    // until it is mapped here.
    IconShapeType.CIRCLE -> CircleShape
    IconShapeType.ROUNDED_CORNER -> RoundedCornerShape(roundedCornerShapeRadius)
    IconShapeType.RECTANGLE -> RectangleShape
}
