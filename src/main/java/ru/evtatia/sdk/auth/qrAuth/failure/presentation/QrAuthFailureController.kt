/*
 * Composable entry for the QR auth failure screen. It passes view model effects to the caller and
 * turns view model exceptions into an alert notice. It maps states to UI state using the given
 * failure and sends retry taps as RetryScan actions.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.model.Failure
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState
import kotlinx.coroutines.channels.Channel

@Composable
fun QrAuthFailureController(
    viewModel: RuntimeViewModel<QrAuthFailureContract.State, QrAuthFailureContract.Action, QrAuthFailureContract.Effect>,
    failure: Failure?,
    onBack: () -> Unit,
    showEffect: (QrAuthFailureContract.Effect) -> Unit,
) {
    val context = LocalContext.current

    // remember keeps one channel across recompositions. With default rendezvous capacity, send
    // waits until the screen receives the notice.
    val errorChannel = remember { Channel<Notice>() }

    viewModel.effects.observe {
        showEffect(it)
    }

    viewModel.exceptions.observe {
        // The exception itself is dropped, so every failure shows the same default error text.
        errorChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // Until the first state arrives, the screen shows Content built from failure. Every later
    // state is mapped with that same failure.
    val uiState by viewModel.states.observeAsUiState(
        QrAuthFailureUiState.Content(failure)
    ) {
        it.mapToUiState(failure)
    }

    QrAuthFailureScreen(
        state = uiState,
        notices = errorChannel,
        onBack = onBack,
        onRetry = { viewModel.handleAction(QrAuthFailureContract.Action.RetryScan) }
    )
}
