/*
 * Wraps the Material AlertDialog in the theme's colours and typography and the kit's flat buttons,
 * so callers pass only strings, callbacks and one dismiss flag.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView

/**
 * An alert with a title, a message, a positive action and an optional negative one. Back press and
 * a tap outside call [onDismissRequest] when [dismissOnBackPress] allows it.
 */
@Composable
fun YmAlertDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    onPositiveButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    negativeButtonText: String? = null,
    onNegativeButtonClick: () -> Unit = {},
    dismissOnBackPress: Boolean = true,
) {
    // The dismiss slot is null when negativeButtonText is null, so only the confirm button is laid
    // out. The one flag drives both back-press and outside-tap dismissal, so false disables both.
    // Neither button calls onDismissRequest. The dialog stays on screen while it is composed, so
    // the click callbacks have to remove it.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        title = { Text(text = title, style = YooTheme.typography.title3, color = YooTheme.colors.type.primary) },
        text = { Text(text = message, color = YooTheme.colors.type.secondary) },
        confirmButton = { FlatButtonView(text = positiveButtonText, onClick = onPositiveButtonClick) },
        dismissButton = negativeButtonText?.let { { FlatButtonView(text = it, onClick = onNegativeButtonClick) } },
        backgroundColor = YooTheme.colors.background.card,
        properties = DialogProperties(dismissOnBackPress = dismissOnBackPress, dismissOnClickOutside = dismissOnBackPress),
    )
}
