/*
 * Binds the password-creation view model to its Compose screen. Effects from the view model go to
 * one of three places: an in-screen notice channel, an expiry-dialog flag, or the caller's
 * showEffect callback. States are mapped to a UI state and rendered by PasswordCreateScreen, whose
 * input callbacks become PasswordCreate actions sent through handleAction. Uncaught exceptions
 * from the view model become a generic error notice. The expiry dialog shows while a saveable
 * boolean is true, and both the ShowExpireDialog effect and a ProcessExpired error set it.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.ErrorPasswordRequirementsViolated
import ru.evtatia.sdk.auth.model.ProcessError
import ru.evtatia.sdk.auth.model.RegistrationProcessError
import ru.evtatia.sdk.auth.password.create.PasswordCreate
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun PasswordCreateController(
    viewModel: RuntimeViewModel<PasswordCreate.State, PasswordCreate.Action, PasswordCreate.Effect>,
    isActive: Boolean,
    remoteConfig: RemoteConfig,
    processType: ProcessType,
    productType: Config.ProductType,
    processId: String,
    time: OffsetDateTime?,
    resourceMapper: ResourceMapper,
    onBack: () -> Unit,
    showEffect: (PasswordCreate.Effect) -> Unit
) {
    val context = LocalContext.current
    // remember keeps one channel across recompositions, so notices sent from the effect and
    // exception handlers reach the same screen that consumes them.
    val channel: Channel<Notice> = remember { Channel() }
    // rememberSaveable keeps the dialog open across configuration changes. Only the dialog's
    // dismiss callback resets it to false.
    val expireDialogShown = rememberSaveable { mutableStateOf(false) }

    // Only ShowFailure, ShowError and ShowExpireDialog are handled here. Every other effect
    // subtype is forwarded to showEffect for the host to act on.
    val effectHandler: suspend (PasswordCreate.Effect) -> Unit = { effect ->
        when (effect) {
            is PasswordCreate.Effect.ShowFailure -> {
                channel.noticeError(resourceMapper.map(effect.failure))
            }

            is PasswordCreate.Effect.ShowError -> {
                showError(channel, context, expireDialogShown, effect.error)
            }

            is PasswordCreate.Effect.ShowExpireDialog -> {
                expireDialogShown.value = true
            }

            else -> showEffect(effect)
        }
    }
    viewModel.effects.observe(effectHandler)

    val exceptionHandler: suspend (Throwable) -> Unit = {
        channel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    viewModel.exceptions.observe(exceptionHandler)

    val state =
        viewModel.states.observeAsUiState(PasswordCreateUiState.Content(true), ::mapToUiState).value

    PasswordCreateScreen(
        state = state,
        channel = channel,
        isActive = isActive,
        remoteConfig = remoteConfig,
        processType = processType,
        onPasswordFirstChanged = { password ->
            viewModel.handleAction(PasswordCreate.Action.FirstPasswordChanged(password))
        },
        onPasswordSecondChanged = { password ->
            viewModel.handleAction(PasswordCreate.Action.SecondPasswordChanged(password))
        },
        onDisplayHintsForCurrentPassword = {
            viewModel.handleAction(PasswordCreate.Action.DisplayPassword(processType))
        },
        onPasswordGenerated = { newPassword ->
            viewModel.handleAction(
                PasswordCreate.Action.SetGeneratedPassword(
                    password = newPassword
                )
            )
        },
        onConfirmBtnPressed = {
            viewModel.handleAction(
                PasswordCreate.Action.ValidateBeforeSubmit(
                    processType = processType,
                    processId = processId,
                    timeRequest = time
                )
            )
        },
        onOffersChecked = { offersChecked ->
            viewModel.handleAction(PasswordCreate.Action.OffersChecked(isChecked = offersChecked))
        },
        onBack = onBack,
        productType = productType
    )
    if (expireDialogShown.value) {
        ExpireDialog(
            resourceMapper = resourceMapper, processType = processType,
            onRestart = { viewModel.handleAction(PasswordCreate.Action.RestartProcess) },
            onDismiss = { expireDialogShown.value = false })
    }
    // With the Unit key, the analytics action is sent once each time the controller enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleAction(PasswordCreate.Action.SendAnalyticsForScreen(processType))
    }
}

/**
 * Maps a process error to user feedback. An expired process sets the shared flag, which opens the
 * expiry dialog. A requirements violation shows its own title as an alert. Any other error shows
 * the default error string.
 */
private suspend fun showError(
    channel: Channel<Notice>,
    context: Context,
    state: MutableState<Boolean>,
    e: ProcessError
) {
    when (e) {
        is RegistrationProcessError.ProcessExpired -> {
            state.value = true
        }

        is ErrorPasswordRequirementsViolated -> {
            channel.send(Notice.alert(e.title))
        }

        else -> channel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
}
