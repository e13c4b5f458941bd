/*
 * Builds a list row from up to three slots described by sealed types. ListItem lays out the row
 * and handles checking, dimming and clicks. It matches the content slot itself and hands the side
 * slots to LeftSlot and RightSlot, which pick what to draw by subtype. All three read YooTheme at
 * each composition, so colours and sizes follow the theme without extra parameters.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.icons.toComposeShape

/** The middle (text) slot of a list item. */
sealed class ContentElement {
    /**
     * The only content form, a single bodyMedium title line. titleStyle and isSelected choose only
     * its colour.
     */
    data class Default(
        val title: String,
        val titleStyle: TextType = TextType.PRIMARY,
        val isSelected: Boolean = false,
    ) : ContentElement()
}

/** The left (icon or image) slot of a list item. */
sealed class LeftElement {
    /**
     * Draws painter over the optional backgroundPainter, both scaled to the medium icon size and
     * clipped to iconShape.
     */
    data class Image(
        val painter: Painter,
        val iconShape: IconShapeType,
        val backgroundPainter: Painter?,
    ) : LeftElement()

    /**
     * Draws the optional backgroundPainter over a surfaceTint fill, with painter tinted
     * symbolInverse in the centre.
     */
    data class VectorPrimary(
        val painter: Painter,
        val iconShape: IconShapeType,
        val backgroundPainter: Painter?,
    ) : LeftElement()

    /**
     * Draws painter tinted symbolTint on a clipped surfaceFade shape, with the optional badge at
     * the bottom-end corner.
     */
    data class VectorFade(
        val painter: Painter,
        val iconShapeType: IconShapeType,
        val badgePainter: Painter?,
    ) : LeftElement()
}

/**
 * A list item row: optional left element, the content and an optional right element, with an
 * optional divider below. A disabled item is dimmed and takes no clicks; an item is clickable when
 * [onClick] is set. [isInteractive] is taken for the callers' sake and changes nothing here.
 */
@Composable
fun ListItem(
    content: ContentElement,
    modifier: Modifier = Modifier,
    leftElement: LeftElement? = null,
    rightElement: RightElement? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    showDivider: Boolean = false,
    isInteractive: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    val colors = YooTheme.colors
    val dimens = YooTheme.dimens
    // Without onClick, no clickable is added at all. With onClick and isEnabled false, the
    // modifier stays but ignores taps. It sits before padding, so the padded area is part of the
    // touch target.
    val clickModifier = if (onClick != null) Modifier.clickable(enabled = isEnabled, onClick = onClick) else Modifier
    // The checked background is on the Column, so the tint also spans the divider below the row.
    Column(modifier = modifier.fillMaxWidth().background(if (isChecked) colors.theme.tintGhost else colors.background.default)) {
        // Alpha 0.3 dims every slot of a disabled row. The row is at least listItemDefaultSize
        // tall, with the vertical padding counted inside that height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = dimens.listItemDefaultSize)
                .then(clickModifier)
                .alpha(if (isEnabled) 1f else 0.3f)
                .padding(horizontal = dimens.spaceM, vertical = dimens.spaceXS),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The gap is added only with a left element, so without one the content starts right
            // at the start padding.
            leftElement?.let {
                LeftSlot(it)
                Spacer(Modifier.width(dimens.spaceM))
            }
            // weight(1f) gives the content all the width left after the side slots, which pushes
            // the right element to the end edge.
            Box(modifier = Modifier.weight(1f)) {
                when (content) {
                    is ContentElement.Default -> Text(
                        text = content.title,
                        style = YooTheme.typography.bodyMedium,
                        color = when {
                            // Order matters here. A selected title is tinted even when titleStyle
                            // is SECONDARY, and only unselected SECONDARY titles get the secondary
                            // colour.
                            content.isSelected -> colors.theme.tint
                            content.titleStyle == TextType.SECONDARY -> colors.type.secondary
                            else -> colors.type.primary
                        },
                    )
                }
            }
            rightElement?.let {
                Spacer(Modifier.width(dimens.spaceXS))
                RightSlot(it)
            }
        }
        if (showDivider) {
            // The divider is inset by spaceM, lining up with the row's start padding rather than
            // with the screen edge.
            Divider(modifier = Modifier.padding(start = dimens.spaceM), color = colors.background.divider)
        }
    }
}

@Composable
private fun LeftSlot(element: LeftElement) {
    val colors = YooTheme.colors
    val size = YooTheme.dimens.iconViewMediumSize
    when (element) {
        is LeftElement.Image -> Box(Modifier.size(size).clip(element.iconShape.toComposeShape())) {
            element.backgroundPainter?.let { Image(painter = it, contentDescription = null, modifier = Modifier.size(size)) }
            Image(painter = element.painter, contentDescription = null, modifier = Modifier.size(size))
        }
        is LeftElement.VectorPrimary -> Box(
            Modifier.size(size).clip(element.iconShape.toComposeShape()).background(colors.theme.icon.surfaceTint),
            contentAlignment = Alignment.Center,
        ) {
            element.backgroundPainter?.let { Image(painter = it, contentDescription = null, modifier = Modifier.size(size)) }
            // This Image has no size modifier, so the symbol keeps its intrinsic size and the box
            // centres it.
            Image(
                painter = element.painter,
                contentDescription = null,
                colorFilter = ColorFilter.tint(colors.theme.icon.symbolInverse),
            )
        }
        is LeftElement.VectorFade -> Box(Modifier.size(size)) {
            // The outer box is not clipped, so the badge drawn after it is not cut by the icon
            // shape.
            Box(
                Modifier.size(size).clip(element.iconShapeType.toComposeShape()).background(colors.theme.icon.surfaceFade),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = element.painter,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colors.theme.icon.symbolTint),
                )
            }
            element.badgePainter?.let {
                Image(painter = it, contentDescription = null, modifier = Modifier.align(Alignment.BottomEnd))
            }
        }
    }
}

/**
 * Action always shows the chevron resource and ignores any data it carries. Detail stacks value
 * over an optional subvalue, aligned to the end. Tag switches its colours on enabled. Icon
 * overlays an optional badge.
 */
@Composable
private fun RightSlot(element: RightElement) {
    val colors = YooTheme.colors
    when (element) {
        is RightElement.Action -> Icon(
            painter = painterResource(R.drawable.ic_chevron),
            contentDescription = null,
            tint = colors.type.ghost,
        )
        is RightElement.Detail -> Column(horizontalAlignment = Alignment.End) {
            Text(text = element.value, style = YooTheme.typography.bodyMedium, color = colors.type.secondary)
            element.subvalue?.let { Text(text = it, color = colors.type.ghost) }
        }
        is RightElement.Tag -> Text(
            text = element.value,
            modifier = Modifier
                .clip(IconShapeType.ROUNDED_CORNER.toComposeShape())
                .background(if (element.enabled) colors.theme.tintGhost else colors.background.ghost)
                .padding(horizontal = YooTheme.dimens.spaceXS),
            color = if (element.enabled) colors.theme.tint else colors.type.disable,
        )
        is RightElement.Icon -> Box {
            // A null tint falls back to the theme's default symbol colour.
            Icon(painter = element.painter, contentDescription = null, tint = element.tint ?: colors.theme.icon.symbolDefault)
            element.badgePainter?.let {
                // The badge is drawn over the icon at the Box's bottom-end corner.
                Image(painter = it, contentDescription = null, modifier = Modifier.align(Alignment.BottomEnd))
            }
        }
    }
}
