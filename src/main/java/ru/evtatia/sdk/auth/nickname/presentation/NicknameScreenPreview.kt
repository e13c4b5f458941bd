/*
 * Shows NicknameScreen in the IDE preview with a fixed Content state named John, skipping turned
 * off and callbacks that do nothing, so no view model is needed.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Composable
@Preview
private fun NicknameScreenPreview() {
    // Kept across recompositions; nothing sends to it here, so no notices appear.
    val alerts = remember { Channel<Notice>() }
    NicknameScreen(
        state = NicknameUiState.Content(isSkipable = false, nickname = "John"),
        alerts,
        title = stringResource(id = R.string.auth_nickname_title_change_name),
        onNicknameChanged = {},
        onSkip = {},
        onDone = {},
    )
}
