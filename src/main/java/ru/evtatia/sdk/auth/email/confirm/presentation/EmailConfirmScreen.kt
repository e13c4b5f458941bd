/*
 * Turns the email confirmation state into a UI model and draws the code screen from it.
 * mapToUiState adds the email and a fallback repeat time that the state lacks. The screen sends
 * typed code, checkbox changes and clicks out through callbacks, and keeps only the typed text and
 * the repeat-time check as local Compose state. Which extra rows appear depends on the product
 * type and the process type.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.auth.ui.compose.rememberTimeReached
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * Init carries no data, so the screen shows progress for it.
 */
internal sealed class EmailConfirmUiState {
    object Init : EmailConfirmUiState()
    data class Content(
        val email: String,
        val code: String,
        val offersChecked: Boolean,
        val isProgress: Boolean,
        val nextRepeatTime: OffsetDateTime,
    ) : EmailConfirmUiState()
}

/**
 * The state's own nextRepeatTime wins when set, and the time passed in is used otherwise. Example:
 * a state time of 12:05 with 12:01 passed in gives 12:05, while a null state time gives 12:01.
 */
internal fun EmailConfirm.State.mapToUiState(
    resourceMapper: ResourceMapper,
    email: String,
    nextRepeatTime: OffsetDateTime,
): EmailConfirmUiState = when (this) {
    is EmailConfirm.State.Content -> EmailConfirmUiState.Content(
        email = email,
        code = code,
        offersChecked = offersChecked,
        isProgress = isProgress,
        nextRepeatTime = this.nextRepeatTime ?: nextRepeatTime,
    )
}

/**
 * The code field under the email it went to; a new code may be asked for once its time has come.
 * The expiry is checked when the screen opens.
 */
@Composable
internal fun EmailConfirmScreen(
    viewState: EmailConfirmUiState,
    noticeFlow: Channel<Notice>,
    isLoading: Boolean,
    config: RemoteConfig,
    processType: ProcessType,
    productType: Config.ProductType,
    onTryChangeEmailClick: () -> Unit,
    onNewCodeEntered: (String) -> Unit,
    onTryRetryConfirm: (Boolean) -> Unit,
    onRetryClick: () -> Unit,
    onCheckStatus: () -> Unit,
    onPasswordCreationHelp: () -> Unit,
    onPasswordCreationForgot: () -> Unit,
    onBack: () -> Unit,
) {
    // Keyed on Unit, so onCheckStatus runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { onCheckStatus() }
    val content = viewState as? EmailConfirmUiState.Content
    // The field shows this local text, which rememberSaveable keeps across recreation. The state's
    // code is not read back into it, so edits leave only through onNewCodeEntered.
    var code by rememberSaveable { mutableStateOf("") }
    // Receives null until Content arrives, then the resolved repeat time.
    val canRepeat = rememberTimeReached(content?.nextRepeatTime)
    // Progress covers the screen while there is no Content or while the caller sets isLoading. The
    // email serves as the title.
    AuthScreen(title = content?.email.orEmpty(), notices = noticeFlow, onBack = onBack, progress = content == null || isLoading) {
        // The field is disabled only while the state's isProgress is true. With Init, content is
        // null, so the field stays enabled.
        TextInputView(text = code, onTextChange = {
            code = it
            onNewCodeEntered(it)
        }, enabled = content?.isProgress != true, singleLine = true)
        // The checkbox row appears for one product type only. Its label is the remote HTML
        // explanation stripped to plain text, and a missing explanation leaves it empty.
        if (productType == Config.ProductType.WEBBANKIR) {
            Row {
                Checkbox(checked = content?.offersChecked == true, onCheckedChange = onTryRetryConfirm)
                Text(HtmlCompat.fromHtml(config.emailConfirmationExplain.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString())
            }
        }
        // Needs both Content and a repeat time that has been reached, so the button stays disabled
        // during Init.
        FlatButtonView(
            text = "New code",
            enabled = content != null && canRepeat,
            onClick = onRetryClick,
        )
        // The label comes from remote config when it is set, with a fixed fallback.
        FlatButtonView(text = config.emailConfirmationError ?: "Other email", onClick = onTryChangeEmailClick)
        // The help and forgot buttons appear only in password recovery.
        if (processType == ProcessType.PASSWORD_RECOVERY) {
            FlatButtonView(text = "Help", onClick = onPasswordCreationHelp)
            FlatButtonView(text = "Forgot", onClick = onPasswordCreationForgot)
        }
    }
}
