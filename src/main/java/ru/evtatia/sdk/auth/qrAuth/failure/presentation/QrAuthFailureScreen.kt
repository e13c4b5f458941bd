/*
 * Shows why a QR sign-in failed and offers one button. The failure travels beside the contract
 * state, which has only Content, and the mapping joins the two into the UI state. The screen turns
 * the failure into text.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.model.Failure
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinePrimaryLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal sealed class QrAuthFailureUiState {
    data class Content(val failure: Failure?) : QrAuthFailureUiState()
}

internal fun QrAuthFailureContract.State.mapToUiState(failure: Failure?): QrAuthFailureUiState = when (this) {
    QrAuthFailureContract.State.Content -> QrAuthFailureUiState.Content(failure)
}

@Composable
internal fun QrAuthFailureScreen(
    state: QrAuthFailureUiState,
    notices: Channel<Notice>,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // Content is the only subclass, so this cast cannot fail.
    val failure = (state as QrAuthFailureUiState.Content).failure
    // Without a failure the screen shows the default error string. Otherwise ResourceMapper builds
    // the text from the failure.
    val text = failure?.let { ResourceMapper(LocalContext.current).map(it) } ?: stringResource(R.string.auth_default_error)
    AuthScreen(title = "", notices = notices, onBack = onBack) {
        HeadlinePrimaryLargeView(text = text)
        // OK calls onRetry, not onBack. Leaving is only through the back action of AuthScreen.
        PrimaryButtonView(text = "OK", onClick = onRetry)
    }
}
