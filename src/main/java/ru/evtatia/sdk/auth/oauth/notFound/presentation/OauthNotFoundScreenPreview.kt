/*
 * Renders OauthNotFoundScreen three times with fixed sample inputs, so the screen can be viewed
 * without a live flow. Each preview remembers its own Channel<Unit> for readyForEvent, builds a
 * ResourceMapper from the composition's LocalContext, passes an ErrorOauthAccountNotConnected with
 * a sample email and leaves every callback empty. The previews differ only in the two Content
 * flags and the OAuth provider.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.utils.ResourceMapper

@Composable
private fun EmailEnterScreenPreview() {
    // remember keeps the same Channel across recompositions, so the screen is not handed a new
    // instance on each redraw; nothing here ever sends on it.
    val events = remember { Channel<Unit>() }
    OauthNotFoundScreen(
        state = OauthNotFoundUiState.Content(false, false),
        readyForEvent = events,
        error = ErrorOauthAccountNotConnected(
            oauthServiceProvider = OauthServiceProvider.SBER,
            message = null,
            email = "test@test.example",
        ),
        dataError = null,
        resourceMapper = ResourceMapper(context = LocalContext.current),
        onChangeAccount = {},
        onCompleteFailure = {},
        onLoginWithGoogle = {},
    )
}

/**
 * Same inputs as the first preview except Content(false, true) and the ESIA provider.
 */
@Composable
private fun EmailEnterScreenLoginProgressPreview() {
    val events = remember { Channel<Unit>() }
    OauthNotFoundScreen(
        state = OauthNotFoundUiState.Content(false, true),
        readyForEvent = events,
        error = ErrorOauthAccountNotConnected(
            oauthServiceProvider = OauthServiceProvider.ESIA,
            message = null,
            email = "test@test.example",
        ),
        dataError = null,
        resourceMapper = ResourceMapper(context = LocalContext.current),
        onChangeAccount = {},
        onCompleteFailure = {},
        onLoginWithGoogle = {},
    )
}

/**
 * Content(true, false) with the VK provider covers the other single-flag case.
 */
@Composable
private fun EmailEnterScreenRegistrationProgressPreview() {
    val events = remember { Channel<Unit>() }
    OauthNotFoundScreen(
        state = OauthNotFoundUiState.Content(true, false),
        readyForEvent = events,
        error = ErrorOauthAccountNotConnected(
            oauthServiceProvider = OauthServiceProvider.VK,
            message = null,
            email = "test@test.example",
        ),
        dataError = null,
        resourceMapper = ResourceMapper(context = LocalContext.current),
        onChangeAccount = {},
        onCompleteFailure = {},
        onLoginWithGoogle = {},
    )
}
