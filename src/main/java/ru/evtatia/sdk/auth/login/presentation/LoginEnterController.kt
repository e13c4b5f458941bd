/*
 * Connects the login-entry view model to Compose and routes its output. Effects go to local
 * failure handling, to an expiry-dialog flag, or to the caller's showEffect. States are mapped
 * into a UI state for LoginEnterScreen, and user input goes back to the view model as actions.
 * Three overlays are driven by state holders: a wait-confirmation bottom sheet, an expiry dialog
 * and a password-recovery success dialog. A failure may show a notice through the shared Notice
 * channel, open the sheet, or navigate to forced registration.
 */
package ru.evtatia.sdk.auth.login.presentation

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.model.Failure
import ru.evtatia.sdk.auth.model.FeatureFailure
import ru.evtatia.sdk.auth.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.base.BaseFragment
import ru.evtatia.sdk.auth.login.LoginEnter
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LoginEnterController(
    viewModel: RuntimeViewModel<LoginEnter.State, LoginEnter.Action, LoginEnter.Effect>,
    config: Config,
    resourceMapper: ResourceMapper,
    processId: String,
    expireAt: OffsetDateTime,
    processType: ProcessType,
    showPasswordRecoverySuccess: Boolean,
    onBack: () -> Unit,
    showEffect: (LoginEnter.Effect) -> Unit,
) {
    val context = LocalContext.current
    // Remembered so one channel outlives recompositions; the effect handler and the exception
    // observer send into it, and LoginEnterScreen receives it to display the notices.
    val channel = remember { Channel<Notice>() }
    val navController = LocalView.current.findNavController()
    // A non-null value means the bottom sheet is shown. It is filled by the failure handler's
    // callback and cleared on dismiss. Plain remember, so unlike the two dialog flags it is not
    // kept across recreation.
    val waitConfirmationData = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val showExpiredDialog = rememberSaveable { mutableStateOf(false) }
    // The parameter only seeds the first composition; afterwards the saved flag keeps a dismissal,
    // so the dialog stays closed even if the parameter is still true.
    val showPasswordRecoverySuccessDialog = rememberSaveable { mutableStateOf(showPasswordRecoverySuccess) }

    viewModel.effects.observe { effect ->
        when (effect) {
            is LoginEnter.Effect.ShowFailure -> handleLoginFailure(
                config = config,
                controller = navController,
                channel = channel,
                mapper = resourceMapper,
                context = context,
                state = waitConfirmationData,
                failure = effect.failure,
            )

            is LoginEnter.Effect.ShowExpireDialog -> showExpiredDialog.value = true
            else -> showEffect(effect)
        }
    }

    // Every exception from the view model produces the same generic alert; no detail from the
    // exception is shown.
    viewModel.exceptions.observe { channel.send(Notice.alert(context.getString(R.string.auth_default_error))) }

    // Until the first state arrives, the screen renders content with the progress indicator on.
    val value by viewModel.states.observeAsUiState(
        initUiState = LoginEnterUiState.Content(showProgress = true),
        convert = ::mapToUiState,
    )

    LoginEnterScreen(
        state = value,
        channel = channel,
        onBack = onBack,
        onLoginChange = { viewModel.handleAction(LoginEnter.Action.LoginChanged(it)) },
        onCheckExpiration = { viewModel.handleAction(LoginEnter.Action.CheckExpiration(processId, expireAt)) },
    )

    waitConfirmationData.value?.let {
        WaitConfirmationBottomSheet(
            data = it,
            sheetState = sheetState,
            onDismiss = { sheetState.dismiss(scope) { waitConfirmationData.value = null } },
        )
    }

    if (showExpiredDialog.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = processType,
            onRestart = { viewModel.handleAction(LoginEnter.Action.RestartProcess) },
            onDismiss = { showExpiredDialog.value = false }
        )
    }
    if (showPasswordRecoverySuccessDialog.value) {
        PasswordRecoverySuccessDialog(
            onRestart = { viewModel.handleAction(LoginEnter.Action.RestartProcess) },
            onDismiss = { showPasswordRecoverySuccessDialog.value = false },
        )
    }
}

/**
 * Branches are checked in order, so an IllegalParametersFailure never reaches the generic handling
 * below, even when it shows nothing.
 */
private suspend fun handleLoginFailure(
    config: Config,
    controller: NavController,
    channel: Channel<Notice>,
    mapper: ResourceMapper,
    context: Context,
    state: MutableState<WaitConfirmationBottomSheetData?>,
    failure: Failure,
) {
    when {
        failure is IllegalParametersFailure -> {
            // Only a failure naming the "value" parameter gets a notice. If parameterNames is
            // null, the safe call yields null, null == true is false, and the failure is silently
            // dropped.
            if (failure.parameterNames?.contains("value") == true) {
                channel.noticeError(context.getString(R.string.auth_login_illegal_value_error))
            }
        }

        // Falls through to generic handling unless all three hold. For example,
        // ErrorAccountNotFound with enableAutoEnrollment false still goes to handleFailure, which
        // may open the wait-confirmation sheet through the callback.
        !config.enableAutoEnrollment
                || failure !is FeatureFailure
                || failure.error !is ErrorAccountNotFound -> {
            channel.handleFailure(
                failure = failure,
                resourceMapper = mapper,
                showWaitConfirmationBottomSheet = { state.value = WaitConfirmationBottomSheetData(it) }
            )
        }

        // Unknown account with auto-enrollment enabled: go to forced registration
        else -> controller.navigate(
            R.id.authLoadingFragment,
            bundleOf("isForcedRegistration" to true),
            BaseFragment.navOptions
        )
    }
}

/**
 * Alert whose positive button restarts the process and whose dismiss request only hides the
 * dialog.
 */
@Composable
private fun PasswordRecoverySuccessDialog(
    onRestart: () -> Unit,
    onDismiss: () -> Unit,
) {
    YmAlertDialog(
        title = stringResource(R.string.auth_password_recovery_success_dialog_title),
        message = stringResource(R.string.auth_password_recovery_success_dialog_description),
        positiveButtonText = stringResource(R.string.auth_password_recovery_success_dialog_action),
        onPositiveButtonClick = onRestart,
        onDismissRequest = onDismiss,
    )
}
