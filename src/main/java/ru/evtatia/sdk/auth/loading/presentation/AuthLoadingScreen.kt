/*
 * Maps the loading step's state to a UI state and draws it. Progress shows only the screen's
 * progress; Error shows the message with a retry button and a cancel button.
 */
package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.loading.AuthLoading
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinePrimaryLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal sealed class AuthLoadingUiState {
    object Progress : AuthLoadingUiState()
    data class Error(val message: String) : AuthLoadingUiState()
}

/**
 * The failure becomes its message text here, so the screen gets only a string.
 */
internal fun mapToUiState(state: AuthLoading.State, resourceMapper: ResourceMapper): AuthLoadingUiState = when (state) {
    AuthLoading.State.Progress -> AuthLoadingUiState.Progress
    is AuthLoading.State.Error -> AuthLoadingUiState.Error(resourceMapper.map(state.failure))
}

@Composable
internal fun AuthLoadingScreen(
    state: AuthLoadingUiState,
    notices: Channel<Notice>,
    onCloseClick: () -> Unit,
    tryAgainClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // progress is on only for Progress; for Error the body below is drawn instead.
    AuthScreen(title = "", notices = notices, onBack = onBackClick, progress = state is AuthLoadingUiState.Progress) {
        if (state is AuthLoadingUiState.Error) {
            HeadlinePrimaryLargeView(text = state.message)
            // Try again and cancel only call back to the caller.
            PrimaryButtonView(text = "Try again", onClick = tryAgainClick)
            // The cancel label comes from a string resource, while the other labels are literals.
            FlatButtonView(text = stringResource(R.string.auth_loading_social_account_dialog_cancel), onClick = onCloseClick)
        }
    }
}
