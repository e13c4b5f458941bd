/*
 * Maps the profile state to one of three UI states and draws it inside AuthScreen: progress while
 * loading, rows for the account and the providers, or a failure message with a button.
 * mapToUiState also writes to resultData, so each Content it maps updates userHasEmail. A provider
 * row reports the provider and whether it is in the linked set, leaving the choice between binding
 * and unbinding to the caller.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.account.model.UserAccount
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal sealed class PassportProfileUiState {
    object Progress : PassportProfileUiState()
    data class Content(val account: UserAccount, val linked: Set<OauthServiceProvider>) : PassportProfileUiState()
    data class Error(val message: String) : PassportProfileUiState()
}

/** Also records in [resultData] whether the account has an email, for the host app. */
internal fun mapToUiState(
    state: PassportProfile.State,
    resourceMapper: ResourceMapper,
    resultData: ResultData,
): PassportProfileUiState = when (state) {
    // Init and Loading both map to Progress, and AuthScreen is given progress for it.
    PassportProfile.State.Init, is PassportProfile.State.Loading -> PassportProfileUiState.Progress
    is PassportProfile.State.Content -> {
        // This is written for Content only, not for BindingProcess, and an email whose title is
        // null counts as no email.
        resultData.userHasEmail = state.account.email.title != null
        PassportProfileUiState.Content(state.account, state.linked)
    }
    is PassportProfile.State.BindingProcess -> PassportProfileUiState.Content(state.content.account, state.content.linked)
    is PassportProfile.State.Error -> PassportProfileUiState.Error(resourceMapper.map(state.failure))
}

/** One row per field of the account that may change, then the providers to bind or unbind. */
@Composable
internal fun PassportProfileScreen(
    state: PassportProfileUiState,
    channel: Channel<Notice>,
    availableSocialAccounts: List<OauthServiceProvider>,
    onChangeEmailClick: () -> Unit,
    onChangePhoneClick: () -> Unit,
    onChangeNameClick: () -> Unit,
    onChangePasswordClick: () -> Unit,
    onBackClick: () -> Unit,
    onSocialAccountClick: (OauthServiceProvider, Boolean) -> Unit,
    onRetry: () -> Unit,
) {
    // A new mapper is built from the current context on every composition.
    val mapper = ResourceMapper(LocalContext.current)
    AuthScreen(title = "", notices = channel, onBack = onBackClick, progress = state is PassportProfileUiState.Progress) {
        when (state) {
            is PassportProfileUiState.Content -> {
                val account = state.account
                // Each row falls back to a fixed label when its field has no title, and it is
                // clickable only when the field is modifiable.
                Row(account.email.title ?: "Email", account.email.modifiable, onChangeEmailClick)
                Row(account.phone.title ?: "Phone", account.phone.modifiable, onChangePhoneClick)
                Row(account.displayName.title ?: "Name", account.displayName.modifiable, onChangeNameClick)
                // The password itself is never shown; the row only tells whether it may be
                // changed.
                Row("Password", account.password.modifiable, onChangePasswordClick)
                availableSocialAccounts.forEach { provider ->
                    val linked = provider in state.linked
                    // A bound provider's row reads its name followed by " ✓", and provider rows
                    // are always enabled.
                    Row("${mapper.mapServiceProviderToStringName(provider)}${if (linked) " \u2713" else ""}", true) {
                        onSocialAccountClick(provider, linked)
                    }
                }
            }
            is PassportProfileUiState.Error -> {
                Text(state.message)
                PrimaryButtonView(text = "OK", onClick = onRetry)
            }
            // Progress draws nothing in the body, because the progress flag passed to AuthScreen
            // covers it.
            PassportProfileUiState.Progress -> Unit
        }
    }
}

@Composable
private fun Row(text: String, enabled: Boolean, onClick: () -> Unit) {
    // A row is full width with 12 dp above and below; when disabled it still shows its text but
    // ignores clicks.
    Text(text = text, modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 12.dp))
}
