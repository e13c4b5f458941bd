/*
 * Confirmation dialogs of the profile, all built on ConfirmDialog: each public dialog fixes a
 * title and a message and forwards both callbacks. Every dialog uses the same resource strings for
 * its positive and negative buttons.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

/** A question with a confirm and a cancel; confirming also closes it. */
@Composable
private fun ConfirmDialog(title: String, message: String, onConfirmClick: () -> Unit, onDismissRequest: () -> Unit) {
    // Confirming runs onConfirmClick before onDismissRequest. Cancelling and dismissing from
    // outside both call onDismissRequest alone, so the caller cannot tell them apart.
    YmAlertDialog(
        title = title,
        message = message,
        positiveButtonText = stringResource(R.string.auth_loading_social_account_dialog_ok),
        negativeButtonText = stringResource(R.string.auth_loading_social_account_dialog_cancel),
        onPositiveButtonClick = {
            onConfirmClick()
            onDismissRequest()
        },
        onNegativeButtonClick = onDismissRequest,
        onDismissRequest = onDismissRequest,
    )
}

/**
 * The email, password and phone dialogs use fixed English titles and messages rather than string
 * resources.
 */
@Composable
fun ChangeEmailConfirmDialog(onConfirmClick: () -> Unit, onDismissRequest: () -> Unit) =
    ConfirmDialog("Email", "Change the email of the account?", onConfirmClick, onDismissRequest)

@Composable
fun ChangePasswordConfirmDialog(onConfirmClick: () -> Unit, onDismissRequest: () -> Unit) =
    ConfirmDialog("Password", "Change the password of the account?", onConfirmClick, onDismissRequest)

@Composable
fun ChangePhoneConfirmDialog(onConfirmClick: () -> Unit, onDismissRequest: () -> Unit) =
    ConfirmDialog("Phone", "Change the phone of the account?", onConfirmClick, onDismissRequest)

/**
 * The caller gives the message, and the title comes from a resource.
 */
@Composable
fun UnbindSocialAccountDialog(text: String, onConfirmClick: () -> Unit, onDismissRequest: () -> Unit) =
    ConfirmDialog(stringResource(R.string.auth_unbind_social_account_dialog_title), text, onConfirmClick, onDismissRequest)

@Composable
fun OpenSocialAccountDialog(serviceProvider: OauthServiceProvider, onConfirmClick: () -> Unit, onDismissRequest: () -> Unit) {
    // The title is the provider's name as ResourceMapper gives it, and the message is the same for
    // every provider.
    val name = ResourceMapper(LocalContext.current).mapServiceProviderToStringName(serviceProvider)
    ConfirmDialog(name, stringResource(R.string.auth_allow_access_dialog_message), onConfirmClick, onDismissRequest)
}
