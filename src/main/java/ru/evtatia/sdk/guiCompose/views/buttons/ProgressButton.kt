/*
 * Two buttons of the gui kit. ProgressButton fills the width, swaps its text for a spinner while
 * loading and takes its ripple colour from the given type. FlatButton keeps its own width and uses
 * text-button padding, and it takes whatever ripple is around it.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * A full-width button that shows a progress indicator instead of its text while [loading];
 * clicks are ignored while loading.
 */
@Composable
internal fun ProgressButton(
    text: String,
    modifier: Modifier,
    loading: Boolean,
    enabled: Boolean,
    colors: ButtonColors,
    rippleType: RippleType,
    onClick: () -> Unit,
) {
    RippleTheme(rippleType = rippleType) {
        // Loading does not disable the button, so it keeps its enabled colours, but clicks are
        // dropped while loading lasts.
        Button(
            onClick = { if (!loading) onClick() },
            modifier = modifier.fillMaxWidth().heightIn(min = 48.dp),
            enabled = enabled,
            elevation = null,
            colors = colors,
        ) {
            if (loading) {
                // Takes the content colour for the enabled state, so the spinner matches the text
                // it replaces. At 24 dp it fits within the 48 dp minimum height.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = colors.contentColor(enabled).value,
                    strokeWidth = 2.dp,
                )
            } else {
                Text(text = text, style = YooTheme.typography.bodyMedium)
            }
        }
    }
}

/** A button with no surface of its own: only its text shows. */
@Composable
internal fun FlatButton(
    text: String,
    modifier: Modifier,
    colors: ButtonColors,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Whether a surface shows depends on the colors passed in, because the button itself draws one
    // like any Button.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 48.dp),
        enabled = enabled,
        elevation = null,
        colors = colors,
        contentPadding = ButtonDefaults.TextButtonContentPadding,
    ) {
        Text(text = text, style = YooTheme.typography.bodyMedium)
    }
}
