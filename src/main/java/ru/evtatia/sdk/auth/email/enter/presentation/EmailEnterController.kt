/*
 * Binds the email entry screen to a runtime view model by collecting its effects and exceptions,
 * mapping its states to UI state and sending user input back as actions. Failure effects split two
 * ways: an expired registration process raises the expire dialog, while other failures go through
 * handleFailure into a notice channel, which may instead open a wait-confirmation bottom sheet.
 * Effects not handled here go to the caller's showEffect. The screen, dialog and sheet are driven
 * by shared local Compose state and the notice channel.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.FeatureFailure
import ru.evtatia.sdk.auth.model.RegistrationProcessError
import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EmailEnterController(
    viewModel: RuntimeViewModel<EmailEnter.State, EmailEnter.Action, EmailEnter.Effect>,
    config: Config,
    remoteConfig: RemoteConfig,
    isEmailEditable: Boolean,
    resourceMapper: ResourceMapper,
    email: String?,
    processType: ProcessType,
    processId: String,
    time: OffsetDateTime?,
    showEffect: (EmailEnter.Effect) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // The channel is remembered so that the effect handlers and EmailEnterScreen keep the same
    // instance across recompositions.
    val channel = remember { Channel<Notice>() }
    val coroutineScope = rememberCoroutineScope()
    // Null keeps the sheet hidden. This uses plain remember, so it is lost on configuration
    // change, unlike the dialog flag below, which uses rememberSaveable.
    val showWaitComposable = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val waitConfirmationBottomSheetState = rememberModalBottomSheetState()
    var isShowExpireDialog: Boolean by rememberSaveable { mutableStateOf(false) }

    viewModel.effects.observe { effect ->
        when (effect) {
            is EmailEnter.Effect.ShowFailure -> {
                when {
                    (effect.failure as? FeatureFailure)?.error is RegistrationProcessError.ProcessExpired -> {
                        isShowExpireDialog = true
                    }

                    else -> {
                        // The trailing lambda receives data that opens the wait-confirmation sheet
                        // in place of a notice.
                        channel.handleFailure(effect.failure, resourceMapper) {
                            showWaitComposable.value = WaitConfirmationBottomSheetData(it)
                        }
                    }
                }
            }

            is EmailEnter.Effect.ShowExpireDialog -> isShowExpireDialog = true

            else -> showEffect(effect)
        }
    }
    viewModel.exceptions.observe {
        // Every exception from the view model shows the same generic alert, whatever its cause.
        channel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    // Content(true) is shown until the view model emits its first state.
    val state: EmailEnterUiState.Content by viewModel.states.observeAsUiState(
        initUiState = EmailEnterUiState.Content(true),
        convert = { state -> state.mapToUiState(resourceMapper) }
    )
    // Sending the email dispatches CheckExpiration with the process type, id and time rather than
    // a direct send action.
    EmailEnterScreen(
        state = state,
        channel = channel,
        config = config,
        remoteConfig = remoteConfig,
        isEmailEditable = isEmailEditable,
        currentEmail = email,
        onEmailChange = { newValue ->
            viewModel.handleAction(EmailEnter.Action.ChangeEmail(newValue))
        },
        onBack = onBack,
        onSendEmail = {
            viewModel.handleAction(EmailEnter.Action.CheckExpiration(processType, processId, time))
        }
    )
    // Dismissing the dialog only clears the flag. A restart is handled by the view model through
    // RestartProcess.
    if (isShowExpireDialog) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = processType,
            onRestart = {
                viewModel.handleAction(EmailEnter.Action.RestartProcess)
            },
            onDismiss = {
                isShowExpireDialog = false
            }
        )
    }
    showWaitComposable.value?.let {
        WaitConfirmationBottomSheet(
            data = it,
            sheetState = waitConfirmationBottomSheetState,
            onDismiss = {
                waitConfirmationBottomSheetState.dismiss(coroutineScope) {
                    // The data is cleared in the dismiss callback, after the sheet state is
                    // dismissed, rather than immediately.
                    showWaitComposable.value = null
                }
            }
        )
    }
    // The constant key runs this once each time the composable enters composition, not on
    // recomposition.
    LaunchedEffect(true) {
        viewModel.handleAction(EmailEnter.Action.SendAnalyticsForScreen(processType))
    }
}
