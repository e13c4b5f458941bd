/*
 * Maps the failure step's state to a UI state that carries the failure text, and draws the screen
 * with a confirm button and, when allowed, a support button. Init stands for a state with no
 * content yet and shows the screen's progress.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import androidx.compose.runtime.Composable
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinePrimaryLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal sealed class AuthFinishingFailureUiState {
    /**
     * mapToUiState never produces Init; it comes only from the caller.
     */
    object Init : AuthFinishingFailureUiState()
    data class Content(val failure: String, val showSupportButton: Boolean) : AuthFinishingFailureUiState()
}

/**
 * The failure text comes from the caller, not from the state; only showSupportButton is taken from
 * Content.
 */
internal fun AuthFinishingFailure.State.mapToUiState(failure: String): AuthFinishingFailureUiState = when (this) {
    is AuthFinishingFailure.State.Content -> AuthFinishingFailureUiState.Content(failure, showSupportButton)
}

@Composable
internal fun AuthFinishingFailureScreen(
    uiState: AuthFinishingFailureUiState,
    channel: Channel<Notice>,
    onContactClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onBack: () -> Unit,
) {
    // as? gives null for Init, which turns progress on, empties the headline and hides the support
    // button; the OK button is drawn in both cases.
    val content = uiState as? AuthFinishingFailureUiState.Content
    AuthScreen(title = "", notices = channel, onBack = onBack, progress = content == null) {
        HeadlinePrimaryLargeView(text = content?.failure.orEmpty())
        PrimaryButtonView(text = "OK", onClick = onConfirmClick)
        if (content?.showSupportButton == true) FlatButtonView(text = "Support", onClick = onContactClick)
    }
}
