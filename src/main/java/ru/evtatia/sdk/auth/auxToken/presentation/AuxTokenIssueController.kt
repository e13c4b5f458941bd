/*
 * Connects the aux token issue view model to AuxTokenIssueScreen. It maps the view model's states
 * to UI states, turns failure effects and exceptions into notices on a channel passed to the
 * screen, and forwards all other effects to showEffect. The screen gets two callbacks. One sends
 * IssueAuxToken with the given token, scopes and client id. The other raises a saveable flag that
 * brings up an allow-access dialog. Allowing in that dialog clears the flag and sends the same
 * action.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.auxAuthorization.model.AuxTokenScope
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun AuxTokenIssueController(
    viewModel: RuntimeViewModel<AuxTokenIssue.State, AuxTokenIssue.Action, AuxTokenIssue.Effect>,
    accessToken: String,
    scopes: List<AuxTokenScope>,
    authCenterClientId: String,
    resourceMapper: ResourceMapper,
    showEffect: (AuxTokenIssue.Effect) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so the same channel is kept across recompositions while notices are sent into it.
    val errorChannel = remember { Channel<Notice>() }
    // rememberSaveable keeps the dialog open across configuration changes.
    val showAllowAccessDialog = rememberSaveable { mutableStateOf(false) }

    // Only issue failures become error notices here, using text mapped from the failure; every
    // other effect goes to the caller.
    viewModel.effects.observe {
        when (it) {
            is AuxTokenIssue.Effect.AuxTokenIssueFailed -> errorChannel.noticeError(resourceMapper.map(it.failure))
            else -> showEffect(it)
        }
    }
    // Any exception shows the generic error text, not the exception's own message.
    viewModel.exceptions.observe { errorChannel.send(Notice.alert(context.getString(R.string.auth_default_error))) }

    // The screen shows Progress until the first state arrives; the mapping lambda is remembered
    // per resource mapper.
    AuxTokenIssueScreen(
        viewModel.states.observeAsUiState(
            AuxTokenIssueUiState.Progress,
            remember(resourceMapper) { { it.mapToUiState(resourceMapper) } }
        ).value,
        errorChannel,
        onBack,
        remember(viewModel, accessToken, scopes, authCenterClientId) {
            {
                // The remember keys rebuild this callback when the token, scopes or client id
                // change, so no stale values are sent.
                viewModel.handleAction(AuxTokenIssue.Action.IssueAuxToken(
                    accessToken = accessToken,
                    scopes = scopes,
                    authCenterClientId = authCenterClientId
                ))
            }
        },
        remember(showAllowAccessDialog) {
            {
                // This callback only raises the flag; issuing happens when the user allows in the
                // dialog below.
                showAllowAccessDialog.value = true
            }
        }
    )

    // The dialog is composed only while the flag is set, and allowing or denying clears the flag.
    if (showAllowAccessDialog.value) {
        ShowAccessDialog(
            onBack = onBack,
            onAllow = remember(viewModel, accessToken, scopes, authCenterClientId, showAllowAccessDialog) {
                {
                    // The flag is cleared before issuing, so the dialog leaves composition on the
                    // next recomposition.
                    showAllowAccessDialog.value = false
                    viewModel.handleAction(AuxTokenIssue.Action.IssueAuxToken(
                        accessToken = accessToken,
                        scopes = scopes,
                        authCenterClientId = authCenterClientId
                    ))
                }
            },
            onDeny = remember(showAllowAccessDialog) {
                {
                    showAllowAccessDialog.value = false
                }
            }
        )
    }
}

/**
 * Maps the three callbacks onto the alert dialog's dismiss, positive and negative handlers.
 */
@Composable
private fun ShowAccessDialog(
    onBack: () -> Unit,
    onAllow: () -> Unit,
    onDeny: () -> Unit
) {
    // Back press dismisses the dialog; cancelling it runs onBack rather than onDeny.
    YmAlertDialog(
        modifier = Modifier,
        title = stringResource(id = R.string.auth_allow_access_dialog_title),
        message = stringResource(id = R.string.auth_allow_access_dialog_message),
        negativeButtonText = stringResource(id = R.string.auth_allow_access_dialog_negative_action),
        positiveButtonText = stringResource(id = R.string.auth_allow_access_dialog_positive_action),
        dismissOnBackPress = true,
        onDismissRequest = onBack,
        onPositiveButtonClick = onAllow,
        onNegativeButtonClick = onDeny
    )
}
