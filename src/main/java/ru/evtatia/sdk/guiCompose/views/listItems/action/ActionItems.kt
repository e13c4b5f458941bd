package ru.evtatia.sdk.guiCompose.views.listItems.action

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
 * A composable function that displays a list item with an image and action,
 * based on parameters for necessary information about the image, text and actions
 *
 * @param title the title of the list item
 * @param modifier [Modifier] The modifier to apply to this layout
 * @param titleStyle the type of text style for the title (default [TextType.PRIMARY])
 * @param painter the painter for the image (optional, can be null)
 * @param backgroundPainter the painter for the image background (optional)
 * @param showAction whether the action element is shown on the right (default is true)
 * @param isEnabled the flag to check the enabling of the list item, when the component is not active the list item cannot be clicked (default is true)
 * @param isChecked the selection flag for the list item
 * @param isSelected the components of the list item are highlighted only if there are multiple components in it and the user clicks on them
 * @param iconShape the shape of the icon
 * @param onClick action when the item of the list item is clicked on
 */
@Composable
fun ItemImageActionView(
    title: String,
    modifier: Modifier = Modifier,
    titleStyle: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    backgroundPainter: Painter? = null,
    showAction: Boolean = true,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isSelected: Boolean = false,
    iconShape: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
){
    // The left slot is dropped entirely when painter is null, so backgroundPainter and iconShape
    // have no effect without a painter; a background alone never renders. The right slot is
    // likewise omitted when showAction is false rather than shown disabled. Default iconShape here
    // is RECTANGLE, unlike the vector variant.
    ListItem(
        content = ContentElement.Default(
            title = title,
            titleStyle = titleStyle,
            isSelected = isSelected
        ),
        modifier = modifier,
        leftElement = if (painter != null) LeftElement.Image(
            painter = painter,
            iconShape = iconShape,
            backgroundPainter = backgroundPainter
        ) else null,
        rightElement = if (showAction) RightElement.Action else null,
        isEnabled = isEnabled,
        isChecked = isChecked,
        onClick = onClick
    )
}

/**
 * A composable function that displays a primary list item with action,
 * based on parameters for necessary information about the image and text
 *
 * @param title the title of the list item
 * @param modifier [Modifier] The modifier to apply to this layout
 * @param titleStyle the type of text style for the title (default [TextType.PRIMARY])
 * @param painter the painter for the image (optional, can be null)
 * @param backgroundPainter the painter for the image background (optional)
 * @param showAction whether the action element is shown on the right (default is true)
 * @param isEnabled the flag to check the enabling of the list item, when the component is not active the list item cannot be clicked (default is true)
 * @param isChecked the selection flag for the list item
 * @param isSelected the components of the list item are highlighted only if there are multiple components in it and the user clicks on them
 * @param iconShape the shape of the icon
 * @param onClick action when the item of the list item is clicked on
 */
@Composable
fun ItemVectorPrimaryActionView(
    title: String,
    modifier: Modifier = Modifier,
    titleStyle: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    backgroundPainter: Painter? = null,
    showAction: Boolean = true,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isSelected: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // Same wiring as ItemImageActionView except the left slot uses LeftElement.VectorPrimary and
    // iconShape defaults to CIRCLE. With painter null no left element is created, so
    // backgroundPainter and iconShape are ignored. The onClick callback, possibly null, is passed
    // to ListItem unchanged; isEnabled is forwarded separately rather than used to null out
    // onClick here.
    ListItem(
        content = ContentElement.Default(
            title = title,
            titleStyle = titleStyle,
            isSelected = isSelected
        ),
        modifier = modifier,
        leftElement = if (painter != null) LeftElement.VectorPrimary(
            painter = painter,
            iconShape = iconShape,
            backgroundPainter = backgroundPainter
        ) else null,
        rightElement = if (showAction) RightElement.Action else null,
        isEnabled = isEnabled,
        isChecked = isChecked,
        onClick = onClick
    )
}
