/*
 * Four preview composables render the auxiliary token issue screen in its three UI states, Content
 * (twice, with and without issuing in progress), Error and Progress. Each builds sample state from
 * shared sample account and application data and passes an effect channel and no-op callbacks, so
 * the screen draws without a view model.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.account.model.AvatarInfo
import ru.evtatia.sdk.auth.account.model.DisplayNameInfo
import ru.evtatia.sdk.auth.ui.compose.applicationInfo
import ru.evtatia.sdk.auth.ui.compose.userAccount

/**
 * Uses an account whose display name has a null slice and is marked not displayable, with a null
 * avatar, to show the screen with sparse account data.
 */
@Composable
@EvtaTiaPreview
private fun AuxTokenIssueScreenContentPreview() {
    // Remembered so recomposition keeps one channel; nothing ever sends on it, so the screen
    // receives no effects.
    val effectFlow = remember { Channel<AuxTokenIssueEffect>() }
    AuxTokenIssueScreen(
        uiState = AuxTokenIssueUiState.Content(
            userAccount = userAccount.copy(
                displayNameInfo = DisplayNameInfo(
                    slice = null,
                    isDisplayable = false
                ),
                avatarInfo = AvatarInfo(null)
            ),
            applicationInfo = applicationInfo,
            isIssuingTokenInProgress = false
        ),
        effectFlow = effectFlow,
        onViewAction = remember { { } },
        onAbort = remember { { } },
        onCancel = remember { { } }
    )
}

@Composable
@EvtaTiaPreview
private fun AuxTokenIssueScreenErrorPreview() {
    val effectFlow = remember { Channel<AuxTokenIssueEffect>() }
    // The error text is read through stringResource, so it resolves from the preview's resources
    // during composition.
    AuxTokenIssueScreen(
        uiState = AuxTokenIssueUiState.Error(stringResource(id = R.string.auth_default_error)),
        effectFlow = effectFlow,
        onViewAction = remember { { } },
        onAbort = remember { { } },
        onCancel = remember { { } }
    )
}

/**
 * Same sample data unmodified, with the in-progress flag set to show the issuing state.
 */
@Composable
@EvtaTiaPreview
private fun AuxTokenIssueScreenIssuingTokenPreview() {
    val effectFlow = remember { Channel<AuxTokenIssueEffect>() }
    AuxTokenIssueScreen(
        uiState = AuxTokenIssueUiState.Content(
            userAccount = userAccount,
            applicationInfo = applicationInfo,
            isIssuingTokenInProgress = true
        ),
        effectFlow = effectFlow,
        onViewAction = remember { { } },
        onAbort = remember { { } },
        onCancel = remember { { } }
    )
}

/**
 * Progress carries no data, so only the loading layout is shown.
 */
@Composable
@EvtaTiaPreview
private fun AuxTokenIssueScreenProgressPreview() {
    val effectFlow = remember { Channel<AuxTokenIssueEffect>() }
    AuxTokenIssueScreen(
        uiState = AuxTokenIssueUiState.Progress,
        effectFlow = effectFlow,
        onViewAction = remember { { } },
        onAbort = remember { { } },
        onCancel = remember { { } }
    )
}
