/*
 * Connects the account-selection view model to its Compose screen. States are mapped to UI state
 * and rendered. Failures and exceptions become notices, the expiry effect opens a dialog, and any
 * other effect goes to the caller. Taps on the screen and the dialog are sent back to the view
 * model as actions. One notice channel carries every error message to the screen.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.Account
import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun SelectAccountController(
    viewModel: RuntimeViewModel<SelectAccount.State, SelectAccount.Action, SelectAccount.Effect>,
    processId: String,
    time: OffsetDateTime?,
    login: String?,
    isNewAccount: Boolean,
    processType: ProcessType,
    accounts: Array<Account>,
    config: Config,
    resourceMapper: ResourceMapper,
    showEffect: (SelectAccount.Effect) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Kept with remember, so both observers and the screen share the same channel across
    // recompositions.
    val noticeChannel = remember { Channel<Notice>() }
    // Because it is saveable, the dialog stays open across configuration changes. Only
    // ShowExpireDialog sets it, and only onDismiss clears it.
    val isVisible = rememberSaveable { mutableStateOf(false) }
    // Effects other than ShowFailure and ShowExpireDialog are passed to showEffect unchanged.
    viewModel.effects.observe { effect ->
        when (effect) {
            is SelectAccount.Effect.ShowFailure -> {
                noticeChannel.noticeError(
                    resourceMapper.map(effect.failure)
                )
            }
            is SelectAccount.Effect.ShowExpireDialog -> isVisible.value = true
            else -> showEffect(effect)
        }
    }

    // Every exception, whatever its type, shows the same generic alert text.
    viewModel.exceptions.observe {
        noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // SelectAccountUiState.Content is shown until the first state arrives and is mapped.
    val state = viewModel.states.observeAsUiState(SelectAccountUiState.Content) { mapToUiState(it) }
    SelectAccountScreen(
        state = state.value,
        noticeChannel = noticeChannel,
        type = processType,
        productType = config.productType,
        remoteConfig = config.remoteConfig,
        accounts = accounts,
        showServices = config.showServices,
        showNewAccountInformer = config.showNewAccountInformer,
        onBack = onBack,
        onNewAccount = { viewModel.handleAction(SelectAccount.Action.CreateNewAccount(processId, login, isNewAccount, processType)) },
        onSelectAccount = { id -> viewModel.handleAction(SelectAccount.Action.SelectAccount(id, processType, processId, time)) }
    )
    if (isVisible.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = processType,
            onRestart = {
                viewModel.handleAction(SelectAccount.Action.RestartProcess)
            },
            onDismiss = { isVisible.value = false }
        )
    }
    // The key never changes, so analytics is sent once when the controller enters composition, not
    // on each recomposition.
    LaunchedEffect(null) {
        viewModel.handleAction(SelectAccount.Action.SendAnalyticsForScreen(processType))
    }
}
