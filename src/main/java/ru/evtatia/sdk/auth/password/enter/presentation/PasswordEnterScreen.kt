/*
 * Renders the sign-in password step: a title, optionally the account's services, the password
 * field, a confirm button and a recovery button. The typed text lives in a saveable local
 * variable, and each edit is also passed to passwordChanged. The view model's state then decides,
 * through mapToUiState, whether the button is enabled. Pressing the button hands the local text to
 * checkExpiration.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.Account
import ru.evtatia.sdk.auth.password.enter.PasswordEnter
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.auth.ui.compose.PasswordInputView
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal sealed class PasswordEnterUiState {
    data class Content(val isButtonEnable: Boolean) : PasswordEnterUiState()
}

/**
 * The button is enabled only for a non-empty password in Content; Progress always disables it.
 */
internal fun PasswordEnter.State.mapToUiState(): PasswordEnterUiState = when (this) {
    is PasswordEnter.State.Content -> PasswordEnterUiState.Content(isButtonEnable = password.isNotEmpty())
    PasswordEnter.State.Progress -> PasswordEnterUiState.Content(isButtonEnable = false)
}

/**
 * The account's name over the password field; the recovery button reads as the secure recovery
 * where [isSecureRecovery]. The typed password is kept here and sent with the button.
 */
@Composable
internal fun PasswordEnterScreen(
    uiState: PasswordEnterUiState,
    channel: Channel<Notice>,
    remoteConfig: RemoteConfig?,
    isSecureRecovery: Boolean,
    processType: ProcessType,
    productType: Config.ProductType,
    account: Account?,
    showServices: Boolean,
    resourceMapper: ResourceMapper,
    onBack: () -> Unit,
    passwordRecovery: () -> Unit,
    passwordChanged: (String) -> Unit,
    checkExpiration: (String) -> Unit,
) {
    var password by rememberSaveable { mutableStateOf("") }
    // Content is the only subclass, so this cast holds.
    val content = uiState as PasswordEnterUiState.Content
    AuthScreen(title = remoteConfig?.walletSmsCodeTitle ?: account?.name.orEmpty(), notices = channel, onBack = onBack) {
        // Services are listed only when showServices is set and an account is present, with their
        // titles joined by commas.
        if (showServices && account != null) Text(text = account.services.joinToString { it.title })
        PasswordInputView(text = password, onTextChange = {
            password = it
            passwordChanged(it)
        })
        PrimaryButtonView(text = "OK", enabled = content.isButtonEnable, onClick = { checkExpiration(password) })
        // With isSecureRecovery, a space and a symbol are appended to the recovery label; the
        // click does the same either way.
        FlatButtonView(
            text = stringResource(R.string.auth_password_recovery_dialog_title) + if (isSecureRecovery) " \uD83D\uDD12" else "",
            onClick = passwordRecovery,
        )
    }
}
