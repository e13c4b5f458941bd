/*
 * Shows the accounts found for a login as clickable rows, with a new-account button under them.
 * The mapping passes Content and Progress through one to one. Each row reports the id of its
 * account through onSelectAccount, and the business logic decides what the choice leads to. While
 * Progress, the AuthScreen overlay covers the list.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.Account
import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.guiCompose.views.buttons.SecondaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal sealed class SelectAccountUiState {
    object Content : SelectAccountUiState()
    object Progress : SelectAccountUiState()
}

internal fun mapToUiState(state: SelectAccount.State): SelectAccountUiState = when (state) {
    SelectAccount.State.Content -> SelectAccountUiState.Content
    SelectAccount.State.Progress -> SelectAccountUiState.Progress
}

/**
 * One row per account (its name, and its services where [showServices]); the new-account button
 * under them. The wallet explanation of [remoteConfig] heads the list where given.
 */
@Composable
internal fun SelectAccountScreen(
    state: SelectAccountUiState,
    noticeChannel: Channel<Notice>,
    type: ProcessType,
    productType: Config.ProductType,
    remoteConfig: RemoteConfig?,
    accounts: Array<Account>,
    showServices: Boolean,
    showNewAccountInformer: Boolean,
    onBack: () -> Unit,
    onNewAccount: () -> Unit,
    onSelectAccount: (String) -> Unit,
) {
    // The title is the wallet explanation, or empty when the remote config or its text is missing.
    AuthScreen(
        title = remoteConfig?.walletExplain.orEmpty(),
        notices = noticeChannel,
        onBack = onBack,
        progress = state is SelectAccountUiState.Progress,
    ) {
        // Services join with the default ", " separator. An account "Main" with services "A" and
        // "B" reads "Main\nA, B". With showServices off, or no services, only the name shows.
        accounts.forEach { account ->
            val services = if (showServices) account.services.joinToString { it.title } else ""
            // clickable comes before padding, so the padding is part of the touch area of the row.
            Text(
                text = if (services.isEmpty()) account.name else "${account.name}\n$services",
                modifier = Modifier.fillMaxWidth().clickable { onSelectAccount(account.id) }.padding(vertical = 12.dp),
            )
        }
        // The new-account button shows whatever accounts there are, even when there are none.
        SecondaryButtonView(text = "New account", onClick = onNewAccount)
    }
}
