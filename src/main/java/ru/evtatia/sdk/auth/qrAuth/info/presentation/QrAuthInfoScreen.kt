/*
 * Draws the QR sign-in info screen from the domain state. The mapping turns failures into text
 * through ResourceMapper and Loading into Progress. The screen asks for the info on first
 * composition and lets the person accept or deny, and each error state offers its own retry. The
 * callbacks are the only way back to the business logic.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal sealed class QrAuthInfoUiState {
    object Progress : QrAuthInfoUiState()
    data class Content(val info: String, val accepting: Boolean = false) : QrAuthInfoUiState()
    data class ErrorInfo(val message: String) : QrAuthInfoUiState()
    data class ErrorAccept(val message: String) : QrAuthInfoUiState()
}

/**
 * A failure is turned into text here, so the screen holds only strings.
 */
internal fun mapToUiState(state: QrAuthInfo.State, resourceMapper: ResourceMapper): QrAuthInfoUiState = when (state) {
    QrAuthInfo.State.Loading -> QrAuthInfoUiState.Progress
    is QrAuthInfo.State.Content -> QrAuthInfoUiState.Content(state.info, state.accepting)
    is QrAuthInfo.State.ErrorInfo -> QrAuthInfoUiState.ErrorInfo(resourceMapper.map(state.failure))
    is QrAuthInfo.State.ErrorAccept -> QrAuthInfoUiState.ErrorAccept(resourceMapper.map(state.failure))
}

/** Asks for the info once when first shown; an info error offers to load it again. */
@Composable
internal fun QrAuthInfoScreen(
    state: QrAuthInfoUiState,
    noticeChannel: Channel<Notice>,
    config: QrAuthConfig?,
    onBack: () -> Unit,
    onAccept: () -> Unit,
    onDeny: () -> Unit,
    onLoadInfo: () -> Unit,
) {
    // Unit as the key runs this once per entry into composition, not on recomposition. Leaving and
    // re-entering the composition loads again.
    LaunchedEffect(Unit) { onLoadInfo() }
    // The config's infoTitle wins over the default title. The progress overlay of AuthScreen is on
    // only for Progress.
    AuthScreen(
        title = config?.infoTitle ?: stringResource(R.string.auth_allow_access_dialog_title),
        notices = noticeChannel,
        onBack = onBack,
        progress = state is QrAuthInfoUiState.Progress,
    ) {
        when (state) {
            is QrAuthInfoUiState.Content -> {
                Text(text = state.info)
                // accepting is true only while an accept call runs, which the business logic sets
                // on Accept.
                PrimaryButtonView(
                    text = stringResource(R.string.auth_allow_access_dialog_positive_action),
                    loading = state.accepting,
                    onClick = onAccept,
                )
                FlatButtonView(text = stringResource(R.string.auth_allow_access_dialog_negative_action), onClick = onDeny)
            }
            is QrAuthInfoUiState.ErrorInfo -> {
                // An info error shows only its message, since no info arrived.
                Text(text = state.message)
                // OK here reloads the info through onLoadInfo instead of closing.
                PrimaryButtonView(text = "OK", onClick = onLoadInfo)
            }
            is QrAuthInfoUiState.ErrorAccept -> {
                // The mapping drops the info that ErrorAccept carries, so only the message shows.
                // Accept still retries with the kept info.
                Text(text = state.message)
                PrimaryButtonView(text = stringResource(R.string.auth_allow_access_dialog_positive_action), onClick = onAccept)
                FlatButtonView(text = stringResource(R.string.auth_allow_access_dialog_negative_action), onClick = onDeny)
            }
            // Progress draws no body; the AuthScreen progress flag covers it.
            QrAuthInfoUiState.Progress -> Unit
        }
    }
}
