/*
 * Two composables draw large headlines by passing the caller's text, modifier and line limit to
 * Headline, along with styling read from YooTheme. Both use the secondary type color and spaceXS
 * bottom padding. They differ only in text style, minimum height and top padding.
 */
package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Headline large primary with label.
 */
@Composable
fun HeadlinePrimaryLargeView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    // The primary variant uses the title3 style and the general space2XL token as its top padding.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.secondary,
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        paddingTop = YooTheme.dimens.space2XL,
        paddingBottom = YooTheme.dimens.spaceXS,
    )
}

/**
 * Headline large secondary with label.
 */
@Composable
fun HeadlineSecondaryLargeView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    // The secondary variant uses headline1 and a top-padding dimen of its own instead of a spacing
    // token.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.secondary,
        textStyle = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryLargeMinHeight,
        paddingTop = YooTheme.dimens.headlineSecondaryLargePaddingTop,
        paddingBottom = YooTheme.dimens.spaceXS,
    )
}
