/*
 * Maps the single failure state to its UI state and draws a fixed error headline with one button.
 * The screen has no title and shows notices from the alerts channel.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.oauth.failure.OauthFailure
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinePrimaryLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal sealed class OauthFailureUiState {
    object Content : OauthFailureUiState()
}

internal fun mapToUiState(state: OauthFailure.State): OauthFailureUiState = when (state) {
    OauthFailure.State.Content -> OauthFailureUiState.Content
}

@Composable
internal fun OauthFailureScreen(
    state: OauthFailureUiState,
    alerts: Channel<Notice>,
    onExit: () -> Unit,
    onBack: () -> Unit,
) {
    // state is not read here because the content is the same for every state; onBack goes to
    // AuthScreen and onExit goes to the button.
    AuthScreen(title = "", notices = alerts, onBack = onBack) {
        HeadlinePrimaryLargeView(text = stringResource(R.string.auth_default_error))
        PrimaryButtonView(text = stringResource(R.string.auth_loading_social_account_dialog_ok), onClick = onExit)
    }
}
