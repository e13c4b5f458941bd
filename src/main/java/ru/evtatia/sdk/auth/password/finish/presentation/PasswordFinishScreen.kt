/*
 * Shows the last step of setting a password: one Sign in button that calls onLogin and shows
 * loading while the state is Progress. mapToUiState mirrors each domain state in its UI twin one
 * to one, so any new domain state needs a branch there as well.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import androidx.compose.runtime.Composable
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.password.finish.PasswordFinish
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal sealed class PasswordFinishUiState {
    object Login : PasswordFinishUiState()
    object Progress : PasswordFinishUiState()
}

internal fun PasswordFinish.State.mapToUiState(): PasswordFinishUiState = when (this) {
    PasswordFinish.State.Login -> PasswordFinishUiState.Login
    PasswordFinish.State.Progress -> PasswordFinishUiState.Progress
}

@Composable
internal fun PasswordFinishScreen(
    uiState: PasswordFinishUiState,
    noticeChannel: Channel<Notice>,
    onBack: () -> Unit,
    onLogin: () -> Unit,
) {
    AuthScreen(title = "", notices = noticeChannel, onBack = onBack) {
        PrimaryButtonView(text = "Sign in", loading = uiState is PasswordFinishUiState.Progress, onClick = onLogin)
    }
}
