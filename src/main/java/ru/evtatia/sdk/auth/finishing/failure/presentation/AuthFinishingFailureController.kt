/*
 * Renders the authentication-finishing failure screen and sends user input to the view model as
 * actions, then reacts to the effects that come back. Button taps call handleAction. An
 * OpenContacts effect raises a local flag that shows the support sheet, and the sheet's phone and
 * email taps go back through the view model as actions. States are mapped into a UI state together
 * with the failure text, and view-model exceptions appear as an alert through a notice channel the
 * screen shares.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure
import ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet.SupportBottomSheet
import ru.evtatia.sdk.auth.utils.callPhone
import ru.evtatia.sdk.auth.utils.sendEmail
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthFinishingFailureController(
    viewModel: RuntimeViewModel<AuthFinishingFailure.State, AuthFinishingFailure.Action, AuthFinishingFailure.Effect>,
    supportPhone: String,
    supportEmail: String,
    failure: String,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // One channel is remembered for the composition, so the screen, the phone and email helpers
    // and the exception handler all post notices to the same receiver.
    val channel = remember { Channel<Notice>() }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    var isSupportBottomSheetVisible by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    viewModel.effects.observe { effect ->
        when (effect) {
            is AuthFinishingFailure.Effect.OpenContacts -> isSupportBottomSheetVisible = true
            is AuthFinishingFailure.Effect.Confirm -> {
                // Confirm does not navigate by itself; it leaves through the same onBack callback
                // the screen uses.
                onBack()
            }
            is AuthFinishingFailure.Effect.OpenPhone -> {
                context.callPhone(supportPhone, channel)
            }
            is AuthFinishingFailure.Effect.OpenEmail -> {
                context.sendEmail(supportEmail, channel = channel)
            }

        }
    }
    // Every exception shows the same generic alert, and the exception itself is not used.
    viewModel.exceptions.observe { exception ->
        channel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    // Until the first state arrives the screen shows Init, and each later state is mapped with the
    // failure text passed in.
    val uiState = viewModel.states.observeAsUiState(
        initUiState = AuthFinishingFailureUiState.Init,
        convert = {
            it.mapToUiState(failure)
        }
    )
    AuthFinishingFailureScreen(
        uiState = uiState.value,
        channel = channel,
        onContactClick = {
            viewModel.handleAction(AuthFinishingFailure.Action.OpenContacts)
        },
        onConfirmClick = {
            viewModel.handleAction(AuthFinishingFailure.Action.Confirm)
        },
        onBack = onBack
    )
    // The sheet exists only while the flag is true; it is set by OpenContacts and never by a
    // direct click.
    if (isSupportBottomSheetVisible) {
        SupportBottomSheet(
            phone = supportPhone,
            sheetState = sheetState,
            onEmailClick = {
                viewModel.handleAction(AuthFinishingFailure.Action.OpenEmail)
            },
            onPhoneClick = {
                viewModel.handleAction(AuthFinishingFailure.Action.OpenPhone)
            },
            onDismissRequest = {
                sheetState.dismiss(scope) {
                    // The flag is cleared inside the block passed to dismiss, so the sheet leaves
                    // composition only when that block runs.
                    isSupportBottomSheetVisible = false
                }
            }
        )
    }
}
