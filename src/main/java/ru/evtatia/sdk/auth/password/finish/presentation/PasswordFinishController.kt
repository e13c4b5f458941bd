/*
 * Connects a password-finish view model to its screen: effects go to showEffect, exceptions become
 * alert notices, and one analytics action is sent on entry.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.password.finish.PasswordFinish
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun PasswordFinishController(
    viewModel: RuntimeViewModel<PasswordFinish.State, PasswordFinish.Action, PasswordFinish.Effect>,
    processType: ProcessType,
    onBack: () -> Unit,
    showEffect: (PasswordFinish.Effect) -> Unit,
) {
    val context = LocalContext.current
    // Remembered so the screen keeps one channel across recompositions; it has no buffer, so each
    // send waits for a receiver.
    val noticeChannel = remember { Channel<Notice>() }
    viewModel.effects.observe { effect -> showEffect(effect) }
    viewModel.exceptions.observe {
        // The exception itself is ignored; every failure shows the same default error text.
        noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    // Login is shown until the first state is mapped.
    val uiState = viewModel.states.observeAsUiState(PasswordFinishUiState.Login) { it.mapToUiState() }.value
    val onLogin = remember(viewModel) { { viewModel.handleAction(PasswordFinish.Action.Login) } }
    PasswordFinishScreen(uiState, noticeChannel, onBack, onLogin)
    // A constant key makes this run once when the controller enters composition, not on each
    // recomposition.
    LaunchedEffect(null) {
        viewModel.handleAction(PasswordFinish.Action.SendAnalyticsForScreen(processType))
    }
}
