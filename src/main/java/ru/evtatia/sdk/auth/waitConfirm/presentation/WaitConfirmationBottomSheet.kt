/*
 * Shows the wait-confirmation bottom sheet, backed by a RuntimeViewModel keyed by the estimation.
 * The model's Close effect becomes onDismiss and its exceptions become an alert notice. Its states
 * are mapped to a UI state that is passed to WaitConfirmationScreen together with the notice
 * channel.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.utils.viewModel
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmation
import ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmationViewModelFactory
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WaitConfirmationBottomSheet(
    data: WaitConfirmationBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // The channel is remembered so the same one survives recomposition, and the exceptions
    // observer and the screen share it.
    val notices: Channel<Notice> = remember { Channel() }
    val factory by lazy { WaitConfirmationViewModelFactory(data.estimation) }
    // Keying by the estimation gives each estimation its own model, so reopening the sheet with
    // the same estimation reuses the stored model and its state.
    val model = viewModel<RuntimeViewModel<WaitConfirmation.State, WaitConfirmation.Action, WaitConfirmation.Effect>>(
        "${WaitConfirmationViewModelFactory.FEATURE_NAME}_${data.estimation}"
    ) { factory }
    model.effects.observe {
        when (it) {
            is WaitConfirmation.Effect.Close -> onDismiss()
        }
    }
    model.exceptions.observe { notices.send(Notice.alert(context.getString(R.string.auth_default_error))) }
    val ui by model.states.observeAsUiState<WaitConfirmation.State, WaitConfirmationUiState>(
        WaitConfirmationUiState.Content(
            data.estimation
        ), { mapToUiState(it) }
    )

    WaitConfirmationScreen(
        uiState = (ui as WaitConfirmationUiState.Content),
        modalBottomSheetState = sheetState,
        notices = notices,
        hide = onDismiss
    )
}
