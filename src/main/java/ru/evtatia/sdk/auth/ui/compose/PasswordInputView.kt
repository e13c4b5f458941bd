/*
 * Renders a single-line password field by delegating to TextInputView, with the one
 * passwordVisible flag choosing both the text masking and the action icon. No visibility state is
 * kept here, so the caller must flip passwordVisible inside onAction, because tapping the icon
 * only runs that callback.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.views.form.ActionOptions
import ru.evtatia.sdk.guiCompose.views.form.TextInputView

/**
 * Only text and onTextChange have no defaults; every other argument passes straight through to
 * TextInputView.
 */
@Composable
public fun PasswordInputView(
    text: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    helperText: String? = null,
    errorText: String? = null,
    enabled: Boolean = true,
    passwordVisible: Boolean = false,
    onTextChange: (String) -> Unit,
    onAction: () -> Unit = {}
) {
    // For example, passwordVisible = false masks each character and shows ic_hide_m, while true
    // shows plain text with ic_show_m. The Password keyboard type is set in both states.
    TextInputView(
        label = label,
        placeholder = placeholder,
        helperText = helperText,
        errorText = errorText,
        text = text,
        onTextChange = onTextChange,
        modifier = modifier,
        enabled = enabled,
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        actionOptions = ActionOptions(
            icon = painterResource(if (passwordVisible) R.drawable.ic_show_m else R.drawable.ic_hide_m),
            onActionClick = onAction,
            // the visibility toggle is only shown once something has been typed
            visible = { text.isNotEmpty() }
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        singleLine = true
    )
}
