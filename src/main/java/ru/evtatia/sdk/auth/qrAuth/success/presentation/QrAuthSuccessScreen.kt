/*
 * Tells the person that the QR sign-in went through. OK and back both call onBack.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.compose.runtime.Composable
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinePrimaryLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Composable
internal fun QrAuthSuccessScreen(
    noticeChannel: Channel<Notice>,
    config: QrAuthConfig?,
    onBack: () -> Unit,
) {
    AuthScreen(title = "", notices = noticeChannel, onBack = onBack) {
        // The config's successTitle wins; without config the headline is "OK".
        HeadlinePrimaryLargeView(text = config?.successTitle ?: "OK")
        PrimaryButtonView(text = "OK", onClick = onBack)
    }
}
