/*
 * Builds a themed form field from a Material TextField and a caption line below it, both in one
 * Column. ActionOptions feeds the optional trailing button. Its visible lambda is read while
 * TextInputView composes, so the button shows only when that call returns true. The error and
 * helper strings share the caption slot, and errorText also sets the field's error state.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.VisualTransformation
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * The action icon at the end of a text input: shown while [visible] answers true.
 */
class ActionOptions(
    val icon: Painter,
    val onActionClick: () -> Unit,
    val visible: () -> Boolean = { true },
)

/**
 * A one-field form input with an optional label, placeholder and action icon; [errorText], when
 * set, replaces [helperText] under the field and marks the field as wrong.
 */
@Composable
fun TextInputView(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    helperText: String? = null,
    errorText: String? = null,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    actionOptions: ActionOptions? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
) {
    val colors = YooTheme.colors
    // The caller's modifier wraps the whole column, so any width or padding set by the caller
    // covers the field and its caption together.
    Column(modifier = modifier.fillMaxWidth()) {
        // Label and placeholder get a slot lambda only for non-null strings, so a null leaves the
        // slot empty instead of showing blank text. An action whose visible() returns false is
        // passed as a null trailingIcon, which removes the slot rather than hiding the button.
        TextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = label?.let { { Text(it) } },
            placeholder = placeholder?.let { { Text(it) } },
            trailingIcon = actionOptions?.takeIf { it.visible() }?.let { action ->
                {
                    IconButton(onClick = action.onActionClick) {
                        // No content description is set. The icon keeps the secondary colour
                        // whatever the focus or error state.
                        Icon(painter = action.icon, contentDescription = null, tint = colors.type.secondary)
                    }
                }
            },
            isError = errorText != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            colors = TextFieldDefaults.textFieldColors(
                textColor = colors.type.primary,
                backgroundColor = colors.background.ghost,
                cursorColor = colors.theme.tintTextInput,
                focusedIndicatorColor = colors.theme.tint,
                errorIndicatorColor = colors.type.alert,
                focusedLabelColor = colors.theme.tint,
            ),
        )
        (errorText ?: helperText)?.let {
            // errorText wins over helperText. With both set, only the error shows, in the alert
            // colour. With only helperText, it shows in the secondary colour. With neither, no
            // caption is composed and the column ends at the field.
            Text(
                text = it,
                modifier = Modifier.padding(start = YooTheme.dimens.spaceM, top = YooTheme.dimens.spaceXS),
                color = if (errorText != null) colors.type.alert else colors.type.secondary,
            )
        }
    }
}
