/*
 * Connects the nickname view model to `NicknameScreen`. View-model states are mapped to UI state,
 * and text changes and submit taps become actions. `ShowError` effects and uncaught exceptions
 * become notices on a shared channel that the screen displays. Every other effect is handed to the
 * caller's `showEffect`.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.model.Failure
import ru.evtatia.sdk.auth.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.nickname.Nickname
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun NicknameController(
    viewModel: RuntimeViewModel<Nickname.State, Nickname.Action, Nickname.Effect>,
    resourceMapper: ResourceMapper,
    title: String,
    accessToken: String,
    showEffect: (Nickname.Effect) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // `remember` keeps a single channel across recompositions, so both observers and the screen
    // share the same one.
    val noticeChannel = remember { Channel<Notice>() }
    // The handler is remembered with its inputs as keys, so it is rebuilt only when one of them
    // changes.
    viewModel.effects.observe(
        remember<suspend (Nickname.Effect) -> Unit>(showEffect, noticeChannel, context, resourceMapper) {
            { effect: Nickname.Effect ->
                if (effect is Nickname.Effect.ShowError) {
                    val message = getErrorMessage(context, effect.failure, resourceMapper)
                    noticeChannel.noticeError(message = message)
                } else {
                    showEffect(effect)
                }
            }
        }
    )
    // Any exception shows the same generic alert, and the throwable itself is not inspected.
    viewModel.exceptions.observe(
        remember<suspend (Throwable) -> Unit>(noticeChannel, context) {
            { _: Throwable ->
                noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
            }
        }
    )
    // Until the first state arrives, the screen shows `Content(true)`.
    val uiState by viewModel.states.observeAsUiState(
        initUiState = NicknameUiState.Content(true),
        convert = remember { { state: Nickname.State -> state.mapToUiState() } }
    )
    NicknameScreen(
        uiState = uiState,
        noticeChannel = noticeChannel,
        title = title,
        onSubmitNickname = remember(viewModel) {
            { value: String ->
                viewModel.handleAction(Nickname.Action.NicknameChanged(value = value))
            }
        },
        onSubmit = remember(viewModel, accessToken) {
            {
                // `accessToken` is a remember key, so a new token replaces this lambda instead of
                // submitting a stale one.
                viewModel.handleAction(Nickname.Action.Submit(restoreAccessToken = accessToken))
            }
        },
        onBack = onBack
    )
}

/**
 * Only an `IllegalParametersFailure` whose parameter names include "value" gets the
 * nickname-specific text. If `parameterNames` is null, `null == true` is false, so the mapper's
 * generic message is used.
 */
private fun getErrorMessage(
    context: Context,
    failure: Failure,
    resourceMapper: ResourceMapper
): String =
    if (failure is IllegalParametersFailure && failure.parameterNames?.any { it == "value" } == true) {
        context.getString(R.string.auth_nickname_illegal_nickname_error)
    } else {
        resourceMapper.map(failure)
    }
