/*
 * Renders the nickname state. mapToUiState folds both states into one Content that differs only by
 * showProgress, and NicknameScreen draws it as a text field and an OK button inside AuthScreen.
 * The callbacks only forward: text edits go to onSubmitNickname and the button goes to onSubmit.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import androidx.compose.runtime.Composable
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.nickname.Nickname
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal sealed class NicknameUiState {
    data class Content(val showProgress: Boolean, val nickname: String = "") : NicknameUiState()
}

internal fun Nickname.State.mapToUiState(): NicknameUiState = when (this) {
    is Nickname.State.Content -> NicknameUiState.Content(showProgress = false, nickname = nickname)
    is Nickname.State.Progress -> NicknameUiState.Content(showProgress = true, nickname = nickname)
}

@Composable
internal fun NicknameScreen(
    uiState: NicknameUiState,
    noticeChannel: Channel<Notice>,
    title: String,
    onSubmitNickname: (String) -> Unit,
    onSubmit: () -> Unit,
    onBack: () -> Unit,
) {
    // Content is the only subtype of NicknameUiState, so this cast cannot fail.
    val content = uiState as NicknameUiState.Content
    AuthScreen(title = title, notices = noticeChannel, onBack = onBack) {
        TextInputView(text = content.nickname, onTextChange = onSubmitNickname, singleLine = true)
        // The button is disabled for a blank name such as "   ", and it shows loading while a
        // Progress state is mapped.
        PrimaryButtonView(
            text = "OK",
            loading = content.showProgress,
            enabled = content.nickname.isNotBlank(),
            onClick = onSubmit,
        )
    }
}
