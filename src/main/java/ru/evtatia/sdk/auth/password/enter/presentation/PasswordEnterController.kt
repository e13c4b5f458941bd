/*
 * Connects a password-entry view model to its Compose screen. Each effect is routed by type.
 * Failures and view-model exceptions become alert notices sent through one channel that the screen
 * also receives. The expire effect sets a saveable flag that shows ExpireDialog, and the email
 * effect opens a support email. Any other effect goes to showEffect. States are mapped to UI
 * state, and user input reaches the view model as actions through remembered lambdas.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.Account
import ru.evtatia.sdk.auth.password.enter.PasswordEnter
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.sendEmail
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun PasswordEnterController(
    viewModel: RuntimeViewModel<PasswordEnter.State, PasswordEnter.Action, PasswordEnter.Effect>,
    config: Config,
    isSecure: Boolean,
    processType: ProcessType,
    account: Account?,
    processId: String,
    expireAt: OffsetDateTime,
    resourceMapper: ResourceMapper,
    onBack: () -> Unit,
    showEffect: (PasswordEnter.Effect) -> Unit
) {
    val context = LocalContext.current
    // Remembered so the screen and every sender share one channel across recompositions; a new
    // channel on recomposition would cut off notices sent to the old one.
    val channel = remember {
        Channel<Notice>()
    }

    // rememberSaveable keeps the dialog open after a configuration change, since the effect that
    // opened it is not sent again.
    var showPasswordExpireDialog by rememberSaveable {
        mutableStateOf(false)
    }
    // Any effect not matched here, including ones added later to PasswordEnter.Effect, falls
    // through to showEffect.
    viewModel.effects.observe { effect ->
        when (effect) {
            is PasswordEnter.Effect.ShowFailure -> channel.send(Notice.alert(resourceMapper.map(effect.failure)))
            is PasswordEnter.Effect.ShowExpireDialog -> showPasswordExpireDialog = true
            is PasswordEnter.Effect.SendEmail -> context.sendEmail(config.supportEmail, null, null, channel)
            else -> showEffect(effect)
        }
    }
    // Every exception shows the same generic error string; the exception itself is not shown to
    // the user.
    viewModel.exceptions.observe {
        channel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }


    // Until the first state arrives, the screen shows content with the button enabled.
    val uiState = viewModel.states.observeAsUiState(
        initUiState = PasswordEnterUiState.Content(
            isButtonEnable = true
        ),
        convert = remember { { state: PasswordEnter.State -> state.mapToUiState() } }
    ).value

    val remoteConfig = config.remoteConfig
    val productType = config.productType
    val showServices = config.showServices
    val passwordRecovery = remember(viewModel) {
        { viewModel.handleAction(PasswordEnter.Action.PasswordRecovery) }
    }
    val passwordChanged = remember(viewModel) {
        { password: String -> viewModel.handleAction(PasswordEnter.Action.PasswordChanged(password)) }
    }
    // The process values are keys so that the lambda is rebuilt when they change and never sends
    // stale ones.
    val checkExpiration = remember(viewModel, processId, processType, expireAt) {
        { password: String ->
            viewModel.handleAction(
                PasswordEnter.Action.CheckExpiration(
                    password = password,
                    processId = processId,
                    processType = processType,
                    expireAt = expireAt
                )
            )
        }
    }
    PasswordEnterScreen(
        uiState = uiState,
        channel = channel,
        remoteConfig = remoteConfig,
        isSecureRecovery = isSecure,
        processType = processType,
        productType = productType,
        account = account,
        showServices = showServices,
        resourceMapper = resourceMapper,
        onBack = onBack,
        passwordRecovery = passwordRecovery,
        passwordChanged = passwordChanged,
        checkExpiration = checkExpiration
    )

    if (showPasswordExpireDialog) {
        val restartProcess = remember(viewModel) {
            { viewModel.handleAction(PasswordEnter.Action.RestartProcess) }
        }
        // Dismissing only clears the flag; restarting is a separate action on the view model.
        val clearExpied = { showPasswordExpireDialog = false }
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = processType,
            onRestart = restartProcess,
            onDismiss = clearExpied
        )
    }

    // A constant key means analytics is sent once when this enters composition, not on each
    // recomposition.
    LaunchedEffect(null) {
        viewModel.handleAction(PasswordEnter.Action.SendAnalyticsForScreen(processType))
    }
}
