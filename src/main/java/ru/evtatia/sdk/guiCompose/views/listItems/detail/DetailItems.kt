package ru.evtatia.sdk.guiCompose.views.listItems.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

/**
 * Detail list item with icon and right-side detail text.
 *
 * @param title Primary title text.
 * @param type Text display type.
 * @param detail Optional detail text; no right element is shown when it is null.
 * @param painter Vector icon painter; no left element is shown when it is null.
 * @param badgePainter Optional icon badge painter.
 * @param iconShapeType Icon shape type.
 *
 * @see ListItem
 */
@Composable
fun ItemVectorFadeDetailView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    detail: String? = null,
    painter: Painter? = null,
    badgePainter: Painter? = null,
    showDivider: Boolean = true,
    isInteractive: Boolean = false,
    isAccented: Boolean = false,
    iconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // Both side elements are nullable here, so the item can render as title only.
    ListItem(
        content = ContentElement.Default(
            title = title,
            titleStyle = type,
            isSelected = isAccented
        ),
        modifier = modifier,
        leftElement = painter?.let {
            // BadgePainter travels only inside this left element, so a badge with a null painter
            // is dropped.
            LeftElement.VectorFade(
                painter = it,
                iconShapeType = iconShapeType,
                badgePainter = badgePainter
            )
        },
        rightElement = detail?.let {
            // Only the main value is set; the subvalue stays null, so this view never shows a
            // second detail line.
            RightElement.Detail(value = it)
        },
        showDivider = showDivider,
        isInteractive = isInteractive,
        onClick = onClick
    )
}
