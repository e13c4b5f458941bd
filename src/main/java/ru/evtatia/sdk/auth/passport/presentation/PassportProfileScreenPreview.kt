/*
 * Renders the profile screen in the IDE preview in three states: content, error and progress. Each
 * preview builds its own remembered event channel that nothing sends to. Each passes the same
 * SBER, VK and ESIA provider list and no-op callbacks, so only the uiState argument differs
 * between them.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.account.model.SocialAccount
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.ui.compose.userAccount

@Preview
@Composable
private fun PassportProfileScreenContentPreview() {
    // remember keeps one Channel instance across recompositions instead of creating a new one on
    // each pass.
    val events = remember { Channel<PassportProfileEvent>() }
    // Of the three listed providers, the account data has only SBER as a linked social account, so
    // VK and ESIA have none.
    PassportProfileScreen(
        uiState = PassportProfileUiState.Content(
            userAccount.copy(
                socialAccounts = listOf(
                    SocialAccount("SBER", provider = OauthServiceProvider.SBER),
                )
            )
        ),
        events = events,
        providers = listOf(
            OauthServiceProvider.SBER,
            OauthServiceProvider.VK,
            OauthServiceProvider.ESIA
        ),
        onBackClick = {},
        onChangeAvatarClick = {},
        onChangePasswordClick = {},
        onConnectProviderClick = {},
        onUnlinkAccount = {},
        onTryAgain = { _, _ -> },
        onPassportAccountNotFound = {}
    )
}

@Preview
@Composable
private fun PassportProfileScreenErrorPreview() {
    val events = remember { Channel<PassportProfileEvent>() }
    // stringResource resolves the message inside composition, so the error text comes from the
    // library's resources rather than a literal.
    PassportProfileScreen(
        uiState = PassportProfileUiState.Error(message = stringResource(R.string.auth_default_error)),
        events = events,
        providers = listOf(
            OauthServiceProvider.SBER,
            OauthServiceProvider.VK,
            OauthServiceProvider.ESIA
        ),
        onBackClick = {},
        onChangeAvatarClick = {},
        onChangePasswordClick = {},
        onConnectProviderClick = {},
        onUnlinkAccount = {},
        onTryAgain = { _, _ -> },
        onPassportAccountNotFound = {}
    )
}

@Preview
@Composable
private fun PassportProfileScreenProgressPreview() {
    val events = remember { Channel<PassportProfileEvent>() }
    // Progress carries no data, so this preview needs no account or message.
    PassportProfileScreen(
        uiState = PassportProfileUiState.Progress,
        events = events,
        providers = listOf(
            OauthServiceProvider.SBER,
            OauthServiceProvider.VK,
            OauthServiceProvider.ESIA
        ),
        onBackClick = {},
        onChangeAvatarClick = {},
        onChangePasswordClick = {},
        onConnectProviderClick = {},
        onUnlinkAccount = {},
        onTryAgain = { _, _ -> },
        onPassportAccountNotFound = {}
    )
}
