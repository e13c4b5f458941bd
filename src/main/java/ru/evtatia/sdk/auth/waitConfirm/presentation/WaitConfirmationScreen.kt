/*
 * Shows the wait sheet. The domain state maps to a UI state holding the estimation. The screen
 * counts the seconds left down to that time and calls hide when the count reaches zero, when OK is
 * tapped or when the sheet is dismissed. Notices from the channel appear in the sheet's own
 * snackbar host.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmation
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/** What the caller opens the sheet with: the time from which a new code may be asked for. */
data class WaitConfirmationBottomSheetData(val estimation: OffsetDateTime)

internal sealed class WaitConfirmationUiState {
    data class Content(val estimation: OffsetDateTime) : WaitConfirmationUiState()
}

internal fun mapToUiState(state: WaitConfirmation.State): WaitConfirmationUiState = when (state) {
    is WaitConfirmation.State.Content -> WaitConfirmationUiState.Content(state.estimation)
}

/** The seconds left until [estimation], never below zero. */
internal fun secondsLeft(estimation: OffsetDateTime, now: OffsetDateTime = OffsetDateTime.now()): Long =
    Duration.between(now, estimation).seconds.coerceAtLeast(0)

/** Counts down to the estimation each second; the sheet closes itself when the time has come. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WaitConfirmationScreen(
    uiState: WaitConfirmationUiState.Content,
    modalBottomSheetState: SheetState,
    notices: Channel<Notice>,
    hide: () -> Unit,
) {
    val snackbars = remember { SnackbarHostState() }
    LaunchedEffect(notices) {
        // showSnackbar suspends until the snackbar goes, so notices show one at a time and in
        // order.
        for (notice in notices) snackbars.showSnackbar(notice.message)
    }
    // Starts from the seconds left now and starts over when the estimation changes. An estimation
    // already past gives 0, so the loop below is skipped and the sheet hides at once.
    var left by remember(uiState.estimation) { mutableLongStateOf(secondsLeft(uiState.estimation)) }
    LaunchedEffect(uiState.estimation) {
        while (left > 0) {
            delay(1000)
            // Recomputed from the clock rather than decremented, so a late tick does not drift.
            // Duration seconds round down, so with 0.4 s left this is already 0.
            left = secondsLeft(uiState.estimation)
        }
        hide()
    }
    ModalBottomSheet(onDismissRequest = hide, sheetState = modalBottomSheetState) {
        Column(Modifier.padding(16.dp)) {
            // Minutes, then two-digit seconds: 95 seconds left shows 1:35, and 600 shows 10:00.
            Text(text = "%d:%02d".format(left / 60, left % 60))
            PrimaryButtonView(text = "OK", onClick = hide)
            SnackbarHost(snackbars)
        }
    }
}
