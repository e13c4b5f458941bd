/*
 * Renders the account selection screen in three IDE previews, each in the Content state for
 * enrollment with secondary actions shown and every callback left empty, so taps do nothing. They
 * differ in theme, product type, remote config, progress flag and account sample, and none of them
 * sends anything through its notice channel.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.accounts
import ru.evtatia.sdk.auth.ui.compose.accountsMax
import ru.evtatia.sdk.auth.ui.compose.previewConfigWebbankir
import ru.evtatia.sdk.auth.ui.compose.webbankirPalette
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * The only preview wrapped in a custom palette and given a non-null remote config, with the
 * progress indicator off.
 */
@Preview
@Composable
private fun SelectAccountScreenContentWebbankirPreview() {
    // Remembered so recomposition keeps one channel instead of building a new one on each pass.
    val notices = remember { Channel<Notice>() }
    YooTheme(palette = webbankirPalette) {
        SelectAccountScreen(
            state = SelectAccountUiState.Content,
            notices = notices,
            processType = ProcessType.ENROLLMENT,
            productType = Config.ProductType.WEBBANKIR,
            remoteConfig = previewConfigWebbankir.remoteConfig,
            accounts = accountsMax.toTypedArray(),
            showSecondaryActions = true,
            showProgress = false,
            onCreateAccount = {  },
            onBlockAccount = {  },
            onPassAuth = {  }
        )
    }
}

@Preview
@Composable
private fun SelectAccountScreenProgressDefaultPreview() {
    // Default product type with a null remote config and progress shown, using the accounts
    // sample.
    val notices = remember { Channel<Notice>() }
    SelectAccountScreen(
        state = SelectAccountUiState.Content,
        notices = notices,
        processType = ProcessType.ENROLLMENT,
        productType = Config.ProductType.DEFAULT,
        remoteConfig = null,
        accounts = accounts.toTypedArray(),
        showSecondaryActions = true,
        showProgress = true,
        onCreateAccount = {  },
        onBlockAccount = {  },
        onPassAuth = {  }
    )
}

/**
 * Identical to the previous preview except that it passes the accountsMax sample, so the two
 * account lists can be compared under progress.
 */
@Preview
@Composable
private fun SelectAccountScreenProgressDefaultPreview2() {
    val notices = remember { Channel<Notice>() }
    SelectAccountScreen(
        state = SelectAccountUiState.Content,
        notices = notices,
        processType = ProcessType.ENROLLMENT,
        productType = Config.ProductType.DEFAULT,
        remoteConfig = null,
        accounts = accountsMax.toTypedArray(),
        showSecondaryActions = true,
        showProgress = true,
        onCreateAccount = {  },
        onBlockAccount = {  },
        onPassAuth = {  }
    )
}
