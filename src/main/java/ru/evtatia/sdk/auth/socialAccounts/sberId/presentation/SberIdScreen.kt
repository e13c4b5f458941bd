/*
 * Turns the Sber ID state into a UI state and draws the auth frame titled Sber ID, whose one
 * button calls onOpen; notices and the back action go straight to AuthScreen.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.runtime.Composable
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberId
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal sealed class SberIdUiState {
    object Empty : SberIdUiState()
}

/**
 * Used as an expression, so each new SberId.State case needs its own branch here.
 */
internal fun SberId.State.mapToUiState(): SberIdUiState = when (this) {
    SberId.State.Empty -> SberIdUiState.Empty
}

/** Only a button to open Sber ID again, for when the person comes back without an answer. */
@Composable
internal fun SberIdScreen(uiState: SberIdUiState, channel: Channel<Notice>, onBack: () -> Unit, onOpen: () -> Unit) {
    AuthScreen(title = "Sber ID", notices = channel, onBack = onBack) {
        if (uiState == SberIdUiState.Empty) PrimaryButtonView(text = "Sber ID", onClick = onOpen)
    }
}
