/*
 * Closed set of contents a list item can show on its right side; a caller picks one variant and
 * passes it as the item's right element.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType

sealed class RightElement {

    data class Tag(
        val value: String,
        val enabled: Boolean,
        val tagButtonType: TagButtonType
    ) : RightElement()

    data object Action : RightElement()

    data class Detail(
        val value: String,
        val subvalue: String? = null
    ) : RightElement()

    /**
     * tint and badgePainter are nullable but have no defaults, so callers must pass null
     * explicitly when they are unused.
     */
    data class Icon(
        val painter: Painter,
        val tint: Color?,
        val badgePainter: Painter?
    ) : RightElement()
}
