/*
 * Connects a Sber ID view model to its Compose screen and an access dialog. Each effect from the
 * view model does one of four things: it calls onBack, raises the saveable dialog flag, calls
 * openSbol with data from the activity intent, or is passed to showEffect. Exceptions become an
 * alert sent through a Notice channel that the screen also receives. States are mapped to
 * SberIdUiState, starting from Empty, and the button and dialog callbacks send Open or Cancel
 * actions back into the view model.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberId.Action
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberId.Effect
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberId.State
import ru.evtatia.sdk.auth.utils.findActivity
import ru.evtatia.sdk.auth.utils.openSbol
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
fun SberIdController(
    viewModel: RuntimeViewModel<State, Action, Effect>,
    dialogTitle: String,
    showEffect: (Effect) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // One rendezvous channel is kept across recompositions, so the exception observer and openSbol
    // push notices to the same SberIdScreen; each send suspends until the screen receives it.
    val channel = remember { Channel<Notice>() }

    // If findActivity returns null, intent is null too, both extras read as null, and an Open
    // effect falls through to Cancel.
    val activity = context.findActivity()
    val intent = activity?.intent
    // rememberSaveable keeps the dialog flag across configuration changes and saved-state
    // restoration.
    val showAccessDialog = rememberSaveable {
        mutableStateOf(false)
    }

    viewModel.effects.observe {
        when (it) {
            is Effect.Finish -> onBack()
            is Effect.OpenSberDialog -> showAccessDialog.value = true
            is Effect.Open -> {
                // The Sber return url and OAuth parameters are taken from the hosting activity's intent
                val sberReturnUrl =
                    intent?.getStringExtra("ru.evtatia.sdk.auth.sberReturnUrl")
                val sberOauthCodeParameters: SberOauthCodeParameters? =
                    intent?.getParcelableExtra("ru.evtatia.sdk.auth.sberOauthCodeParameters")

                // Both extras must be present; if either one is missing, the view model gets
                // Cancel instead of openSbol being called.
                if (sberReturnUrl != null && sberOauthCodeParameters != null) {
                    context.openSbol(
                        parameters = sberOauthCodeParameters,
                        returnUrl = sberReturnUrl,
                        channel = channel,
                    )
                } else {
                    viewModel.handleAction(Action.Cancel)
                }
            }
            else -> showEffect(it)
        }
    }

    // Every exception shows the same generic auth error string, not the exception's own message.
    viewModel.exceptions.observe {
        channel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // The mapper lambda is remembered once, so observeAsUiState gets the same function instance on
    // every recomposition.
    val takeUiState = remember { { state: State -> state.mapToUiState() } }
    val uiState by viewModel.states.observeAsUiState(SberIdUiState.Empty, takeUiState)

    // Keyed on viewModel, so the callback is rebuilt only when a different view model is passed
    // in.
    val onOpen = remember(viewModel) { { viewModel.handleAction(Action.Open) } }
    SberIdScreen(
        uiState = uiState,
        channel = channel,
        onBack = onBack,
        onOpen = onOpen
    )

    // Allowing clears showAccessDialog before it opens Sber ID; cancelling ends the screen.
    if (showAccessDialog.value) {
        val onAllowClick = remember(viewModel) { { showAccessDialog.value = false; viewModel.handleAction(Action.Open) } }
        // The Cancel button and any dismissal, including back press (enabled below), send the same
        // Cancel action.
        val onCancelClick = remember(viewModel) { { viewModel.handleAction(Action.Cancel) } }
        val onDismissRequest = remember(viewModel) { { viewModel.handleAction(Action.Cancel) } }

        ShowAccessDialog(
            dialogTitle = dialogTitle,
            onAllowClick = onAllowClick,
            onCancelClick = onCancelClick,
            onDismissRequest = onDismissRequest
        )
    }
}

@Composable
private fun ShowAccessDialog(
    dialogTitle: String,
    onAllowClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // Only the title varies by caller; the message and button labels come from fixed auth string
    // resources.
    val message = stringResource(id = R.string.auth_allow_access_dialog_message)
    val okText = stringResource(R.string.auth_loading_social_account_dialog_ok)
    val cancelText = stringResource(R.string.auth_loading_social_account_dialog_cancel)
    YmAlertDialog(
        title = dialogTitle,
        message = message,
        positiveButtonText = okText,
        negativeButtonText = cancelText,
        dismissOnBackPress = true,
        onPositiveButtonClick = onAllowClick,
        onNegativeButtonClick = onCancelClick,
        onDismissRequest = onDismissRequest,
    )
}
