/*
 * Draws the login step: a field for the login and a send button. The state is copied field by
 * field into a UI state.
 */
package ru.evtatia.sdk.auth.login.presentation

import androidx.compose.runtime.Composable
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.login.LoginEnter
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal sealed class LoginEnterUiState {
    data class Content(val showProgress: Boolean, val login: String = "") : LoginEnterUiState()
}

internal fun mapToUiState(state: LoginEnter.State): LoginEnterUiState = when (state) {
    is LoginEnter.State.Content -> LoginEnterUiState.Content(state.showProgress, state.login)
}

@Composable
internal fun LoginEnterScreen(
    state: LoginEnterUiState,
    channel: Channel<Notice>,
    onBack: () -> Unit,
    onLoginChange: (String) -> Unit,
    onCheckExpiration: () -> Unit,
) {
    // The cast throws ClassCastException for any state other than Content.
    val content = state as LoginEnterUiState.Content
    AuthScreen(title = "", notices = channel, onBack = onBack) {
        // The field is locked while the login is being sent.
        TextInputView(text = content.login, onTextChange = onLoginChange, enabled = !content.showProgress, singleLine = true)
        // A login of only spaces keeps the button disabled; a tap only calls onCheckExpiration.
        PrimaryButtonView(
            text = "OK",
            loading = content.showProgress,
            enabled = content.login.isNotBlank(),
            onClick = onCheckExpiration,
        )
    }
}
