/*
 * Maps the reducer's state to what the screen draws, then draws it: the terms text and, only in
 * the Content state, the accept button. Both reducer states map to the one UiState class and
 * differ only in the button flag.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal sealed class AcceptTermsUiState {
    data class Content(val acceptButtonIsVisible: Boolean) : AcceptTermsUiState()
}

/** While the terms are being accepted the button is hidden, so they are not sent twice. */
internal fun AcceptTerms.State.mapToUiState(): AcceptTermsUiState = when (this) {
    AcceptTerms.State.Content -> AcceptTermsUiState.Content(acceptButtonIsVisible = true)
    AcceptTerms.State.Progress -> AcceptTermsUiState.Content(acceptButtonIsVisible = false)
}

/** The terms of [Config.remoteConfig] as plain text, "%s" filled with [Config.host]. */
@Composable
internal fun AcceptTermsScreen(
    uiState: AcceptTermsUiState,
    notice: Channel<Notice>,
    config: Config,
    onBack: () -> Unit,
    onAcceptButtonClick: () -> Unit,
) {
    // With no remote config or no termsOfUse the text is empty. Each "%s" is replaced: "see
    // %s/terms" with host h gives "see h/terms".
    val terms = config.remoteConfig?.termsOfUse.orEmpty().replace("%s", config.host)
    AuthScreen(title = "", notices = notice, onBack = onBack) {
        // Converting the parsed HTML to a String drops its spans, so bold text and links show as
        // plain characters.
        Text(text = HtmlCompat.fromHtml(terms, HtmlCompat.FROM_HTML_MODE_COMPACT).toString())
        // The cast holds because Content is the only subclass of AcceptTermsUiState.
        if ((uiState as AcceptTermsUiState.Content).acceptButtonIsVisible) {
            // Only a null button text falls back to "OK"; a blank one is shown as it is.
            PrimaryButtonView(text = config.remoteConfig?.termsOfUseButton ?: "OK", onClick = onAcceptButtonClick)
        }
    }
}
