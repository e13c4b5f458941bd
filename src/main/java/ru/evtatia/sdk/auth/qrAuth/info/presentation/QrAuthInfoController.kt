/*
 * Connects a QrAuthInfo RuntimeViewModel to QrAuthInfoScreen. Effects go to the caller's
 * showEffect, and any exception becomes an alert notice with the default auth error text. States
 * are mapped to UI state through resourceMapper. The screen's accept, deny and load callbacks
 * dispatch actions, passing processId where the action needs it.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
fun QrAuthInfoController(
    viewModel: RuntimeViewModel<QrAuthInfo.State, QrAuthInfo.Action, QrAuthInfo.Effect>,
    processId: String,
    config: QrAuthConfig?,
    resourceMapper: ResourceMapper,
    onBack: () -> Unit,
    showEffect: (QrAuthInfo.Effect) -> Unit
) {
    val context = LocalContext.current
    // Remembered so the same channel survives recomposition: the exception observer sends into it
    // and the screen receives from it.
    val noticeChannel = remember { Channel<Notice>() }

    viewModel.effects.observe { showEffect(it) }
    viewModel.exceptions.observe {
        noticeChannel.send(
            Notice.alert(
                context.getString(R.string.auth_default_error)
            )
        )
    }

    // Progress is shown until the first state arrives and is mapped.
    val state by viewModel.states
        .observeAsUiState(QrAuthInfoUiState.Progress) {
            mapToUiState(it, resourceMapper)
        }

    // Callbacks are remembered, keyed on the values they capture, so they are rebuilt only when
    // viewModel or processId changes; Deny captures no processId, so it is keyed on viewModel
    // alone.
    QrAuthInfoScreen(
        state = state,
        noticeChannel = noticeChannel,
        config = config,
        onBack = onBack,
        onAccept = remember(viewModel, processId) {
            { viewModel.handleAction(QrAuthInfo.Action.Accept(processId)) }
        },
        onDeny = remember(viewModel) {
            { viewModel.handleAction(QrAuthInfo.Action.Deny) }
        },
        onLoadInfo = remember(viewModel, processId) {
            { viewModel.handleAction(QrAuthInfo.Action.LoadInfo(processId)) }
        }
    )
}
