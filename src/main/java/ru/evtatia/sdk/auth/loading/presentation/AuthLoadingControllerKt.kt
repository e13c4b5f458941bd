/*
 * Connects the AuthLoading RuntimeViewModel to AuthLoadingScreen in Compose. Effects go to the
 * caller's showEffect, and each exception is sent as an alert notice with the default auth error
 * text. States are mapped to AuthLoadingUiState through resourceMapper.
 */
package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.loading.AuthLoading
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun AuthLoadingController(
    viewModel: RuntimeViewModel<AuthLoading.State, AuthLoading.Action, AuthLoading.Effect>,
    resourceMapper: ResourceMapper,
    forceLoad: Boolean,
    showEffect: (effect: AuthLoading.Effect) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // remember keeps one channel across recompositions, so the notices sent by the exceptions
    // observer reach the same screen.
    val notices = remember { Channel<Notice>() }

    viewModel.effects.observe { showEffect(it) }
    viewModel.exceptions.observe {
        notices.send(
            Notice.alert(
                context.getString(R.string.auth_default_error)
            )
        )
    }

    // Progress is the UI state shown until the first state arrives.
    val state = viewModel.states.observeAsUiState(AuthLoadingUiState.Progress) { mapToUiState(it, resourceMapper) }
    // Close sends Finish, and retry sends Load with the forceLoad flag given to this controller.
    // Back calls onBack directly, without going through the view model.
    AuthLoadingScreen(
        state = state.value,
        notices = notices,
        onCloseClick = { viewModel.handleAction(AuthLoading.Action.Finish) },
        tryAgainClick = { viewModel.handleAction(AuthLoading.Action.Load(forceLoad)) },
        onBackClick = onBack
    )
}
