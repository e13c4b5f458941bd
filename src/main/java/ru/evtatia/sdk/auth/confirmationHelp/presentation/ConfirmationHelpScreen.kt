/*
 * Maps the help state to UI content and draws it. The text and the back option come from the
 * caller, not from the state.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinePrimaryLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * Init is the value before the first mapping, and the screen shows progress for it.
 */
internal sealed class ConfirmationHelpUiState {
    object Init : ConfirmationHelpUiState()
    data class Content(val title: String, val description: String, val showBack: Boolean) : ConfirmationHelpUiState()
}

/**
 * Content is the only domain state, so every call returns Content built from the three values the
 * caller passes in.
 */
internal fun mapToUiState(
    state: ConfirmationHelp.State,
    title: String,
    description: String,
    showBack: Boolean,
): ConfirmationHelpUiState = when (state) {
    ConfirmationHelp.State.Content -> ConfirmationHelpUiState.Content(title, description, showBack)
}

@Composable
internal fun ConfirmationHelpScreen(
    uiState: ConfirmationHelpUiState,
    channel: Channel<Notice>,
    onHelpClick: () -> Unit,
    onBack: () -> Unit,
) {
    val content = uiState as? ConfirmationHelpUiState.Content
    // takeIf passes onBack only when showBack is true, and null otherwise. The title is left empty
    // because the headline below carries it.
    AuthScreen(title = "", notices = channel, onBack = onBack.takeIf { content?.showBack == true }, progress = content == null) {
        // orEmpty keeps the Init frame blank instead of failing on a null content.
        HeadlinePrimaryLargeView(text = content?.title.orEmpty())
        Text(text = content?.description.orEmpty())
        FlatButtonView(text = "Support", onClick = onHelpClick)
    }
}
