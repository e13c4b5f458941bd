/*
 * Connects the email code confirmation screen to its runtime view model. Each state is mapped to a
 * UI state for EmailConfirmScreen, and each user callback becomes one EmailConfirm.Action. Effects
 * are split: failures become notices or a wait-confirmation bottom sheet, an expiry opens a
 * dialog, and any other effect goes to the caller's showEffect. Local Compose state holds the
 * notice channel, the sheet data and the dialog flag, and these decide which overlays are drawn
 * after the screen. A screen analytics action is sent once when the controller first enters
 * composition.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EmailConfirmController(
    viewModel: RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>,
    config: RemoteConfig,
    resourceMapper: ResourceMapper,
    processType: ProcessType,
    productType: Config.ProductType,
    isLoading: Boolean,
    processId: String,
    email: String,
    codeLength: Int,
    expireAt: OffsetDateTime,
    nextAvailableFrom: OffsetDateTime,
    onBack: () -> Unit,
    showEffect: (EmailConfirm.Effect) -> Unit
) {
    // Remembered so that notices queued by the effect and exception handlers survive
    // recomposition; the same channel is passed to the screen as noticeFlow.
    val noticeMessageFlow = remember { Channel<Notice>() }

    val scope = rememberCoroutineScope()

    // Non-null data means the wait-confirmation sheet is drawn. This uses plain remember, so it is
    // lost on a configuration change, unlike the saveable expire flag.
    val waitConfirmationBottomSheetState = remember {
        mutableStateOf<WaitConfirmationBottomSheetData?>(null)
    }

    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )

    // The failure handler calls this with the time a new attempt becomes available; setting the
    // data makes the sheet appear on the next recomposition.
    fun showWaitConfirmation(
        nextRepeatTime: OffsetDateTime
    ) {
        waitConfirmationBottomSheetState.value = WaitConfirmationBottomSheetData(
            estimation = nextRepeatTime,
        )
    }

    // rememberSaveable keeps an open expire dialog open across configuration changes.
    val showExpireDialog = rememberSaveable { mutableStateOf(false) }

    viewModel.effects.observe { effect ->
        when (effect) {
            is EmailConfirm.Effect.ShowFailure -> {
                // handleFailure gets a callback taking a repeat time; when it invokes that
                // callback, the wait sheet opens with that time as its estimation.
                noticeMessageFlow.handleFailure(
                    failure = effect.failure,
                    resourceMapper = resourceMapper,
                ) { nextRepeatTime ->
                    showWaitConfirmation(
                        nextRepeatTime = nextRepeatTime
                    )
                }
            }

            is EmailConfirm.Effect.ShowExpireDialog -> {
                showExpireDialog.value = true
            }

            else -> {
                // Effects not handled in this controller are forwarded to the caller unchanged.
                showEffect(effect)
            }
        }
    }

    val context = LocalContext.current

    // Every exception from the view model shows the same generic auth error alert, whatever its
    // type.
    viewModel.exceptions.observe {
        noticeMessageFlow.send(
            Notice.alert(context.getString(R.string.auth_default_error))
        )
    }

    // Init is shown until the first state arrives; email and nextAvailableFrom come from the
    // parameters, not from the state.
    val viewState = viewModel.states.observeAsUiState(EmailConfirmUiState.Init) { state ->
        state.mapToUiState(
            resourceMapper = resourceMapper,
            email = email,
            nextRepeatTime = nextAvailableFrom
        )
    }.value

    // processType and processId are captured from the parameters, so retry, expiration check and
    // forgot all target the same process; onTryRetryConfirm sends the checkbox value as
    // OffersChecked.
    EmailConfirmScreen(
        viewState = viewState,
        noticeFlow = noticeMessageFlow,
        isLoading = isLoading,
        config = config,
        processType = processType,
        productType = productType,
        onTryChangeEmailClick = {
            viewModel.handleAction(
                EmailConfirm.Action.ToEmailEntered
            )
        },
        onNewCodeEntered = { code ->
            viewModel.handleAction(
                EmailConfirm.Action.CodeChanged(
                    code = code,
                    codeLength = codeLength,
                )
            )
        },
        onTryRetryConfirm = { offersChecked ->
            viewModel.handleAction(
                EmailConfirm.Action.OffersChecked(
                    checked = offersChecked
                )
            )
        },
        onRetryClick = {
            viewModel.handleAction(
                EmailConfirm.Action.Retry(
                    processType = processType,
                    processId = processId,
                )
            )
        },
        onCheckStatus = {
            viewModel.handleAction(
                EmailConfirm.Action.CheckExpiration(
                    processType = processType,
                    processId = processId,
                    expireAt = expireAt
                )
            )
        },
        onPasswordCreationHelp = {
            viewModel.handleAction(
                EmailConfirm.Action.ShowHelp
            )
        },
        onPasswordCreationForgot = {
            viewModel.handleAction(
                EmailConfirm.Action.Forgot(
                    processType = processType,
                    processId = processId
                )
            )
        },
        onBack = onBack
    )

    // Only onDismiss clears the flag; onRestart sends RestartProcess without closing the dialog
    // itself.
    if (showExpireDialog.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = processType,
            onRestart = {
                viewModel.handleAction(
                    EmailConfirm.Action.RestartProcess
                )
            },
            onDismiss = {
                showExpireDialog.value = false
            })
    }

    waitConfirmationBottomSheetState.value?.let {
        WaitConfirmationBottomSheet(it, bottomSheetState) {
            // The data is cleared in dismiss's callback, run in the remembered scope, rather than
            // at once, so the sheet stays composed while it is being dismissed.
            bottomSheetState.dismiss(scope) {
                waitConfirmationBottomSheetState.value = null
            }
        }
    }

    // The Unit key makes this run once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleAction(EmailConfirm.Action.SendAnalyticsForScreen(processType))
    }
}
