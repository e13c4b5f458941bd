/*
 * Renders the phone-code step from a State holder that starts as Init and becomes Content. While
 * it is Init, the screen shows progress, an empty title and a disabled New code button. Once
 * Content arrives, the field accepts only digits up to the code length and sends each edit to
 * codeChanger. The field locks while a request is in progress.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.auth.ui.compose.rememberTimeReached
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal sealed class PhoneConfirmUiState {
    object Init : PhoneConfirmUiState()
    data class Content(
        val phoneNumber: String?,
        val codeLength: Int,
        val isProgress: Boolean,
        val nextAvailableFrom: OffsetDateTime,
    ) : PhoneConfirmUiState()
}

/**
 * The state's own nextAvailableFrom wins over the argument. With a state time of 12:05 and an
 * argument of 12:00, the screen uses 12:05; null in the state falls back to 12:00.
 */
internal fun PhoneConfirm.State.mapToUiState(
    resourceMapper: ResourceMapper,
    phoneNumber: String?,
    codeLength: Int,
    nextAvailableFrom: OffsetDateTime,
): PhoneConfirmUiState = when (this) {
    is PhoneConfirm.State.Content -> PhoneConfirmUiState.Content(
        phoneNumber = phoneNumber,
        codeLength = codeLength,
        isProgress = isProgress,
        nextAvailableFrom = this.nextAvailableFrom ?: nextAvailableFrom,
    )
}

/** The code field under the number it went to; a new code once its time has come; help. */
@Composable
internal fun PhoneConfirmScreen(
    uiState: State<PhoneConfirmUiState>,
    noticeChannel: Channel<Notice>,
    processType: ProcessType,
    productType: Config.ProductType,
    onBack: () -> Unit,
    reconfirm: () -> Unit,
    codeChanger: (String) -> Unit,
    openHelp: () -> Unit,
    forgetCode: () -> Unit,
) {
    // A safe cast: Init gives null, which the lines below treat as still loading.
    val content = uiState.value as? PhoneConfirmUiState.Content
    var code by rememberSaveable { mutableStateOf("") }
    val canRequestNew = rememberTimeReached(content?.nextAvailableFrom)
    AuthScreen(title = content?.phoneNumber.orEmpty(), notices = noticeChannel, onBack = onBack, progress = content == null) {
        // Input is cleaned before it is stored: with codeLength 4, typing "12a345" keeps "1234",
        // and before Content there is no length limit. The field is enabled unless isProgress is
        // true, so it is also enabled while loading.
        TextInputView(
            text = code,
            onTextChange = {
                code = it.filter(Char::isDigit).take(content?.codeLength ?: Int.MAX_VALUE)
                codeChanger(code)
            },
            enabled = content?.isProgress != true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
        )
        FlatButtonView(
            text = "New code",
            enabled = content != null && canRequestNew,
            onClick = reconfirm,
        )
        FlatButtonView(text = "Help", onClick = openHelp)
        // Forgot appears for the password-recovery process or for one product type.
        if (processType == ProcessType.PASSWORD_RECOVERY || productType == Config.ProductType.WEBBANKIR) {
            FlatButtonView(text = "Forgot", onClick = forgetCode)
        }
    }
}
