/*
 * Turns aux token states into what the allow-access screen draws, and draws it. The screen has a
 * title, a message and one button whose loading flag follows the issuing state. The whole-screen
 * progress shows only when the UI state is not Content.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * Progress is the only case that hides the content behind the screen-wide progress.
 */
internal sealed class AuxTokenIssueUiState {
    object Progress : AuxTokenIssueUiState()
    data class Content(val isIssuingTokenInProgress: Boolean) : AuxTokenIssueUiState()
}

/**
 * Both domain states give Content, differing only in the loading flag, so the message and button
 * stay on screen while the token is being issued.
 */
internal fun AuxTokenIssue.State.mapToUiState(resourceMapper: ResourceMapper): AuxTokenIssueUiState = when (this) {
    AuxTokenIssue.State.LoadingAuxAuthorizationInfo -> AuxTokenIssueUiState.Content(isIssuingTokenInProgress = false)
    AuxTokenIssue.State.IssuingToken -> AuxTokenIssueUiState.Content(isIssuingTokenInProgress = true)
}

/** Asks whether the other client may have access: the button opens the allow dialog. */
@Composable
internal fun AuxTokenIssueScreen(
    uiState: AuxTokenIssueUiState,
    errorChannel: Channel<Notice>,
    onBack: () -> Unit,
    onIssue: () -> Unit,
    onAskAccess: () -> Unit,
) {
    // If uiState is not Content, content is null. That turns on the full-screen progress and makes
    // the button's loading check below false.
    val content = uiState as? AuxTokenIssueUiState.Content
    AuthScreen(
        title = stringResource(R.string.auth_allow_access_dialog_title),
        notices = errorChannel,
        onBack = onBack,
        progress = content == null,
    ) {
        // The message text comes from the same dialog resources as the title.
        Text(text = stringResource(R.string.auth_allow_access_dialog_message))
        // The click goes to onAskAccess. Loading is true only for Content with
        // isIssuingTokenInProgress set.
        PrimaryButtonView(
            text = stringResource(R.string.auth_allow_access_dialog_positive_action),
            loading = content?.isIssuingTokenInProgress == true,
            onClick = onAskAccess,
        )
    }
}
