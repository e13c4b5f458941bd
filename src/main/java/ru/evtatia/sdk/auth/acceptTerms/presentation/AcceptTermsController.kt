/*
 * Connects the accept terms view model to its Compose screen: error effects and view model
 * exceptions become notices on one channel the screen shows, other effects pass to the caller, and
 * states are mapped to UI state. Screen analytics are sent once when first composed.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

/**
 * The accept terms screen module input.
 */
typealias AcceptTermsInput = RuntimeViewModel<AcceptTerms.State, AcceptTerms.Action, AcceptTerms.Effect>

/**
 * The accept terms screen module output.
 */
typealias AcceptTermsOutput = (AcceptTerms.Effect) -> Unit

@Composable
internal fun AcceptTermsController(
    viewModel: AcceptTermsInput,
    config: Config,
    resourceMapper: ResourceMapper,
    processType: ProcessType,
    processId: String,
    showEffect: AcceptTermsOutput,
    onBack: () -> Unit,
) {

    val context = LocalContext.current
    // Remembered so the screen and both observers share one channel across recompositions.
    val channel = remember { Channel<Notice>() }

    val events = viewModel.effects
    events.observe {
        when (it) {
            is AcceptTerms.Effect.ShowError -> {
                // The failure is turned into text by the resource mapper, and the effect is not
                // forwarded to showEffect.
                channel.noticeError(resourceMapper.map(it.failure))
            }

            else -> showEffect(it)
        }
    }

    val exceptions = viewModel.exceptions
    exceptions.observe {
        // Any exception shows the same generic error alert, whatever its cause.
        channel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    val states = viewModel.states
    AcceptTermsScreen(
        uiState = states.observeAsUiState(
            initUiState = AcceptTermsUiState.Content(acceptButtonIsVisible = true),
            convert = { it.mapToUiState() },
        ).value,
        notice = channel,
        config = config,
        onBack = onBack,
        onAcceptButtonClick = { viewModel.handleAction(AcceptTerms.Action.Accept(processId)) },
    )

    // A constant key runs this once per entry into composition, not on each recomposition.
    LaunchedEffect(key1 = true) {
        viewModel.handleAction(AcceptTerms.Action.SendAnalyticsForScreen(processType))
    }
}
