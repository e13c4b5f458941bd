/*
 * Turns the email step's state into what the screen draws, and draws it: an email field, the
 * policy text and a send button. isEmailEditable decides which email the field shows and whether a
 * valid email is needed to send. The caller's callbacks receive the typed text, the back press and
 * the send tap.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import android.util.Patterns
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * emailIsValid matches Android's EMAIL_ADDRESS pattern against the whole string, so an empty email
 * gives false and the button stays disabled while the field is editable; error stays null while
 * there is no failure.
 */
internal fun EmailEnter.State.mapToUiState(resourceMapper: ResourceMapper): EmailEnterUiState.Content = when (this) {
    is EmailEnter.State.Content -> EmailEnterUiState.Content(
        isProgress = isProgress,
        email = email,
        emailIsValid = Patterns.EMAIL_ADDRESS.matcher(email).matches(),
        offersIsChecked = offersIsChecked,
        error = failure?.let(resourceMapper::map),
    )
}

/** The email field (the current email where not editable), the policy of [remoteConfig], send. */
@Composable
internal fun EmailEnterScreen(
    state: EmailEnterUiState.Content,
    channel: Channel<Notice>,
    config: Config,
    remoteConfig: RemoteConfig,
    isEmailEditable: Boolean,
    currentEmail: String?,
    onEmailChange: (String) -> Unit,
    onBack: () -> Unit,
    onSendEmail: () -> Unit,
) {
    AuthScreen(title = "", notices = channel, onBack = onBack) {
        // When not editable the field is disabled and shows currentEmail, or an empty string for
        // null, instead of the typed email.
        TextInputView(
            text = if (isEmailEditable) state.email else currentEmail.orEmpty(),
            onTextChange = onEmailChange,
            enabled = isEmailEditable,
            errorText = state.error,
            singleLine = true,
        )
        // String.replace swaps every literal "^1" for the host, with no regex; fromHtml then
        // parses the markup and toString keeps only its plain text, so "Terms of <b>^1</b>" shows
        // as "Terms of " followed by the host, without bold or links.
        val policy = remoteConfig.emailPolicy.replace("^1", config.host)
        Text(HtmlCompat.fromHtml(policy, HtmlCompat.FROM_HTML_MODE_COMPACT).toString())
        // A non-editable email can be sent even while state.emailIsValid is false.
        PrimaryButtonView(
            text = "OK",
            loading = state.isProgress,
            enabled = state.emailIsValid || !isEmailEditable,
            onClick = onSendEmail,
        )
    }
}
