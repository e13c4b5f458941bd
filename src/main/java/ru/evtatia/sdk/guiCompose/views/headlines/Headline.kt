/*
 * Draws one themed headline. The caller chooses its size, colour, line limit and vertical spacing,
 * and the horizontal padding is fixed to the theme's spaceM.
 */
package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** A headline text with the screen's side paddings and the given minimal height and paddings. */
@Composable
internal fun Headline(
    text: String,
    modifier: Modifier,
    maxLines: Int,
    textColor: Color,
    textStyle: TextStyle,
    minHeight: Dp,
    paddingTop: Dp,
    paddingBottom: Dp,
) {
    // heightIn comes before padding, so the padded box as a whole is at least minHeight. With a
    // minHeight of 48dp and 8dp top and bottom paddings, the text itself gets at least 32dp. Text
    // past maxLines is cut with an ellipsis.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = minHeight)
            .padding(start = YooTheme.dimens.spaceM, end = YooTheme.dimens.spaceM, top = paddingTop, bottom = paddingBottom),
        color = textColor,
        style = textStyle,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
