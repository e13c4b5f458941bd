/*
 * Connects the ConfirmationHelp view model to its Compose screen. View model states are mapped
 * into a UI state together with the caller's title, description and back flag. The help button
 * sends ShowSupport, and the resulting effect opens the support feedback page. Failures become
 * alert notices.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.baseHost
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
fun ConfirmationHelpController(
    viewModel: RuntimeViewModel<ConfirmationHelp.State, ConfirmationHelp.Action, ConfirmationHelp.Effect>,
    title: String,
    description: String,
    showBack: Boolean,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so the same channel survives recomposition; the exception handler sends notices
    // into it for the screen to show.
    val channel = remember { Channel<Notice>() }
    val uriHandler = LocalUriHandler.current
    viewModel.effects.observe { effect ->
        when (effect) {
            is ConfirmationHelp.Effect.ShowSupport -> uriHandler.openUri(feedbackUrl)
        }
    }
    // Every exception shows the same generic error text, not the exception's own message.
    viewModel.exceptions.observe {
        val notice = Notice.alert(context.getString(R.string.auth_default_error))
        channel.send(notice)
    }

    // Init is shown until the first state arrives.
    val uiState by viewModel.states.observeAsUiState(ConfirmationHelpUiState.Init) { state ->
        mapToUiState(state, title, description, showBack)
    }

    fun onHelpClick() {
        viewModel.handleAction(ConfirmationHelp.Action.ShowSupport)
    }

    ConfirmationHelpScreen(uiState, channel, ::onHelpClick, onBack)
}

private val feedbackUrl = "https://${baseHost}/page?id=536016#feedback"
