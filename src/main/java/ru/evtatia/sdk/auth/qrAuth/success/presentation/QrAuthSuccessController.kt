/*
 * Connects the QrAuthSuccess view model to its screen. Each effect goes to the caller's
 * showEffect. Each exception becomes an alert Notice that is sent through a channel the screen
 * reads.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
fun QrAuthSuccessController(
    viewModel: RuntimeViewModel<QrAuthSuccess.State, QrAuthSuccess.Action, QrAuthSuccess.Effect>,
    config: QrAuthConfig?,
    onBack: () -> Unit,
    showEffect: (QrAuthSuccess.Effect) -> Unit,
) {

    val context = LocalContext.current
    // remember keeps one channel across recompositions, so the observer and the screen share it.
    // With the default rendezvous capacity, send suspends until the screen receives.
    val noticeChannel = remember { Channel<Notice>() }
    viewModel.effects.observe { showEffect(it) }
    // Every exception maps to the same default error text, whatever its content.
    viewModel.exceptions.observe { noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error))) }

    QrAuthSuccessScreen(
        noticeChannel = noticeChannel,
        config = config,
        onBack = onBack
    )
}
