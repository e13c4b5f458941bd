/*
 * Hosts the phone-code confirmation screen. It gets a view model under the key "PhoneConfirm",
 * turns its states into PhoneConfirmUiState and passes user input on as actions. Each action
 * carries the same processType and processId. Effects are split three ways: failures go to the
 * notice channel or open the wait-confirmation sheet, ShowExpireDialog raises the expiry dialog,
 * and everything else goes to the caller's showEffect. Uncaught exceptions become a generic alert,
 * and one analytics action is sent when the screen first enters composition.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm.Action
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm.Effect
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
internal fun PhoneConfirmController(
    processId: String,
    phoneNumber: String?,
    codeLength: Int,
    expireAt: OffsetDateTime,
    nextAvailableFrom: OffsetDateTime,
    processType: ProcessType,
    productType: Config.ProductType,
    resourceMapper: ResourceMapper,
    viewModelFactory: ViewModelProvider.Factory,
    onBack: () -> Unit,
    showEffect: (Effect) -> Unit,
) {

    val context = LocalContext.current
    // If no store owner is provided, checkNotNull throws IllegalStateException with this message.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    }
    // The fixed key returns the same instance from the store on every recomposition. The cast is
    // unchecked, so the factory must build a RuntimeViewModel with these state, action and effect
    // types, or a ClassCastException shows up at first use.
    @Suppress("UNCHECKED_CAST")
    val viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, viewModelFactory)
        .get("PhoneConfirm", RuntimeViewModel::class.java) as RuntimeViewModel<PhoneConfirm.State, Action, Effect>

    // Remembered so that the handlers and the screen share one channel. Channel() is a rendezvous
    // channel, so each send suspends until the screen receives it.
    val noticeChannel = remember {
        Channel<Notice>()
    }
    val scope = rememberCoroutineScope()
    // Null means no sheet is shown. The failure handler sets it and dismissing the sheet clears
    // it.
    val waitConfirmationBottomSheetData = remember {
        mutableStateOf<WaitConfirmationBottomSheetData?>(null)
    }
    val bottomSheetState =
        rememberModalBottomSheetState()
    // rememberSaveable keeps the dialog open across configuration changes. The sheet data above is
    // plain remember and does not survive them.
    val expireDialogState = rememberSaveable {
        mutableStateOf(false)
    }

    viewModel.effects.observe { effect ->
        when (effect) {

            is Effect.ShowFailure -> noticeChannel.handleFailure(
                failure = effect.failure,
                resourceMapper = resourceMapper
            ) {
                // When handleFailure calls this lambda, its argument becomes the sheet data, which
                // makes the sheet below appear.
                waitConfirmationBottomSheetData.value = WaitConfirmationBottomSheetData(it)
            }

            is Effect.ShowExpireDialog -> {
                expireDialogState.value = true
            }

            else -> {
                showEffect(effect)
            }
        }
    }
    viewModel.exceptions.observe {
        // Uses a fixed string resource rather than the exception's message.
        noticeChannel.send(
            Notice.alert(context.getString(R.string.auth_default_error))
        )
    }
    // PhoneConfirmUiState.Init is shown until the view model emits its first state.
    val uiState = viewModel
        .states
        .observeAsUiState(PhoneConfirmUiState.Init) { state ->
            state.mapToUiState(
                resourceMapper = resourceMapper,
                phoneNumber = phoneNumber,
                codeLength = codeLength,
                nextAvailableFrom = nextAvailableFrom,
            )
        }
    // Only code changes also pass codeLength and expireAt to the view model.
    PhoneConfirmScreen(
        uiState = uiState,
        noticeChannel = noticeChannel,
        processType = processType,
        productType = productType,
        onBack = onBack,
        reconfirm = { viewModel.handleAction(Action.Retry(processType, processId)) },
        codeChanger = { code ->
            viewModel.handleAction(
                Action.CodeChanged(
                    code,
                    codeLength,
                    processType,
                    processId,
                    expireAt,
                )
            )
        },
        openHelp = { viewModel.handleAction(Action.ShowHelp) },
        forgetCode = { viewModel.handleAction(Action.Forgot(processType, processId)) }
    )
    // The flag is cleared only in onDismiss, so the dialog stays up after onRestart unless the
    // dialog also calls onDismiss.
    if (expireDialogState.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = processType,
            onRestart = {
                viewModel.handleAction(Action.RestartProcess)
            },
            onDismiss = {
                expireDialogState.value = false
            }
        )
    }
    waitConfirmationBottomSheetData.value?.let {
        WaitConfirmationBottomSheet(
            it,
            bottomSheetState,
        ) {
            // The data is cleared inside the callback given to dismiss, so the sheet stays in
            // composition until dismiss invokes it.
            bottomSheetState.dismiss(scope) {
                waitConfirmationBottomSheetData.value = null
            }
        }
    }

    // The Unit key runs this once each time the controller enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleAction(Action.SendAnalyticsForScreen(processType))
    }
}
