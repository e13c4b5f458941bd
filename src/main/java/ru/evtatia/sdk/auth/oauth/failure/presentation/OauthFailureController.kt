/*
 * Connects the OAuth failure view model to its screen. Effects go to the caller's showEffect.
 * Exceptions become an alert with the default error text. States are mapped into
 * OauthFailureUiState, starting from Content. Exit sends the Exit action, while back is left to
 * the caller.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.oauth.failure.OauthFailure
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun OauthFailureController(
    viewModel: RuntimeViewModel<OauthFailure.State, OauthFailure.Action, OauthFailure.Effect>,
    showEffect: (OauthFailure.Effect) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current

    // Kept across recompositions so the exception observer and the screen share one channel.
    val alerts = remember { Channel<Notice>() }

    viewModel.effects.observe { showEffect(it) }
    viewModel.exceptions.observe {
        alerts.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    val uiState by viewModel.states.observeAsUiState(
        initUiState = OauthFailureUiState.Content,
        convert = remember { { mapToUiState(it) } }
    )

    OauthFailureScreen(
        state = uiState,
        alerts = alerts,
        onExit = remember(viewModel) { { viewModel.handleAction(OauthFailure.Action.Exit) } },
        onBack = onBack,
    )
}
