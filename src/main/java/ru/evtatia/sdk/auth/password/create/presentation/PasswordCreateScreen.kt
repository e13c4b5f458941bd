/*
 * Renders the password-creation step and maps the domain state to the two things the screen needs:
 * whether confirm may be pressed and whether the passwords are shown. The screen keeps its own
 * saveable copies of both fields and the offers box, and forwards every edit to the view model
 * through a callback, so the two copies move together. Whether the button is enabled comes back
 * only through the mapped state. A local generator fills both fields with one random password.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.password.create.PasswordCreate
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.auth.ui.compose.PasswordInputView
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import java.security.SecureRandom

internal sealed class PasswordCreateUiState {
    data class Content(val isButtonEnable: Boolean, val showHints: Boolean = false) : PasswordCreateUiState()
}

/**
 * Confirm is enabled only when the first password is non-empty and equal to the second.
 * "abc"/"abc" enables it, while "abc"/"abd" and two empty fields do not. Progress always disables
 * it and leaves the hints hidden by default.
 */
internal fun mapToUiState(state: PasswordCreate.State): PasswordCreateUiState = when (state) {
    is PasswordCreate.State.Content -> PasswordCreateUiState.Content(
        isButtonEnable = state.first.isNotEmpty() && state.first == state.second,
        showHints = state.showHints,
    )
    PasswordCreate.State.Progress -> PasswordCreateUiState.Content(isButtonEnable = false)
}

/**
 * 56 characters: 24 lowercase and 24 uppercase letters, each set missing two, plus the digits 2 to
 * 9. Each of the 12 positions is drawn independently from them.
 */
private const val GENERATED_ALPHABET = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789"
private const val GENERATED_LENGTH = 12

/** A random password of letters and digits that are not easily mistaken for each other. */
internal fun generatePassword(random: SecureRandom = SecureRandom()): String =
    String(CharArray(GENERATED_LENGTH) { GENERATED_ALPHABET[random.nextInt(GENERATED_ALPHABET.length)] })

/**
 * Two password fields, a generator, the offers check box (for the wallet product) and the confirm
 * button. The typed passwords are kept here and also handed to the view model.
 */
@Composable
internal fun PasswordCreateScreen(
    state: PasswordCreateUiState,
    channel: Channel<Notice>,
    isActive: Boolean,
    remoteConfig: RemoteConfig,
    processType: ProcessType,
    onPasswordFirstChanged: (String) -> Unit,
    onPasswordSecondChanged: (String) -> Unit,
    onDisplayHintsForCurrentPassword: () -> Unit,
    onPasswordGenerated: (String) -> Unit,
    onConfirmBtnPressed: () -> Unit,
    onOffersChecked: (Boolean) -> Unit,
    onBack: () -> Unit,
    productType: Config.ProductType,
) {
    var first by rememberSaveable { mutableStateOf("") }
    var second by rememberSaveable { mutableStateOf("") }
    var offers by rememberSaveable { mutableStateOf(false) }
    // The cast cannot fail, because Content is the only subclass of PasswordCreateUiState.
    val content = state as PasswordCreateUiState.Content
    AuthScreen(title = "", notices = channel, onBack = onBack) {
        PasswordInputView(text = first, enabled = isActive, passwordVisible = content.showHints, onTextChange = {
            first = it
            onPasswordFirstChanged(it)
        })
        PasswordInputView(text = second, enabled = isActive, passwordVisible = content.showHints, onTextChange = {
            second = it
            onPasswordSecondChanged(it)
        })
        FlatButtonView(text = "\uD83D\uDC41", onClick = onDisplayHintsForCurrentPassword)
        // Generate writes one password into both fields and reports it once through
        // onPasswordGenerated, not through the two change callbacks.
        FlatButtonView(text = "Generate", enabled = isActive, onClick = {
            val generated = generatePassword()
            first = generated
            second = generated
            onPasswordGenerated(generated)
        })
        // The offers row is built for a single product type only.
        if (productType == Config.ProductType.WEBBANKIR) {
            Row {
                Checkbox(checked = offers, onCheckedChange = {
                    offers = it
                    onOffersChecked(it)
                })
                // The remote explanation is parsed as HTML and shown as plain text; a null value
                // is replaced by an empty string before parsing.
                Text(HtmlCompat.fromHtml(remoteConfig.emailConfirmationExplain.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString())
            }
        }
        PrimaryButtonView(text = "OK", enabled = isActive && content.isButtonEnable, onClick = onConfirmBtnPressed)
    }
}
