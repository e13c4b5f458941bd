/*
 * Shows the phone entry screen and maps the domain state of phone entry into its UI state. The
 * screen keeps the typed number itself and hands it to onCheckExpiration when OK is pressed. Until
 * the domain state becomes Content it has no country, so it shows no mask, no error and no
 * progress. The chosen country picks the mask, and the remote config supplies the policy text.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.auth.ui.compose.AuthScreen
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * The UI form of the phone entry state: PreLoad before the country is known, Content after it.
 */
internal sealed class PhoneEnterUiState {
    object PreLoad : PhoneEnterUiState()
    data class Content(val country: CountryCallingCode, val error: String?, val isProgress: Boolean) : PhoneEnterUiState()
}

/**
 * Content always maps with a null error, so error text reaches the field only through a Content
 * built elsewhere.
 */
internal fun PhoneEnter.State.mapToUiState(): PhoneEnterUiState = when (this) {
    PhoneEnter.State.PreLoad -> PhoneEnterUiState.PreLoad
    is PhoneEnter.State.Content -> PhoneEnterUiState.Content(country, null, isProgress)
}

/** The mask the number of a country is shown in: ten digits in Russia, free elsewhere. */
private fun maskOf(country: CountryCallingCode?): PhoneMaskTransformation? =
    if (country?.iso == "RU") PhoneMaskTransformation("${country.code} ", "(XXX) XXX-XX-XX", 'X') else null

/**
 * The country button (where there are countries to pick), the number field in the mask of the
 * country, the policy of the config, send and password recovery.
 */
@Composable
internal fun PhoneEnterScreen(
    uiState: PhoneEnterUiState,
    channel: Channel<Notice>,
    processConfig: Config?,
    processType: ProcessType,
    status: OauthResult.OauthLinkStatus?,
    withPhoneCountries: Boolean,
    onBack: () -> Unit,
    onShowCountries: () -> Unit,
    onCheckExpiration: (String) -> Unit,
    onPasswordRecovery: () -> Unit,
    onOpenIdentificationInfo: () -> Unit,
) {
    // Holds the raw input, only digits and perhaps '+', never the mask characters, because the
    // mask changes only what is drawn. rememberSaveable keeps it across recreation.
    var phone by rememberSaveable { mutableStateOf("") }
    // Is null while PreLoad, and each use below falls back for that case.
    val content = uiState as? PhoneEnterUiState.Content
    // The title is "New account" only for an ACCOUNT_CREATED link status; otherwise it is empty.
    AuthScreen(title = if (status == OauthResult.OauthLinkStatus.ACCOUNT_CREATED) "New account" else "", notices = channel, onBack = onBack) {
        // The country button appears only when withPhoneCountries is set. It reads "name code" for
        // a known country, else "+".
        if (withPhoneCountries) FlatButtonView(text = content?.country?.let { "${it.name} ${it.code}" } ?: "+", onClick = onShowCountries)
        // Only a country whose iso is "RU" gets a mask. Every other country, and PreLoad, gets
        // null, which the field turns into VisualTransformation.None.
        val mask = maskOf(content?.country)
        // The filter drops every character that is not a digit. It keeps '+' only before a country
        // is known, so pasting "+7 912" leaves "+7912" in PreLoad and "7912" in Content.
        TextInputView(
            text = phone,
            onTextChange = { phone = it.filter { c -> c.isDigit() || (c == '+' && content == null) } },
            errorText = content?.error,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            visualTransformation = mask ?: androidx.compose.ui.text.input.VisualTransformation.None,
            singleLine = true,
        )
        // The policy text shows only when the config, its remote config and the policy are all
        // present.
        processConfig?.remoteConfig?.phonePolicy?.let {
            // "^1" is replaced by the host before the HTML is parsed. toString then keeps only the
            // plain text, so no markup or links remain.
            Text(HtmlCompat.fromHtml(it.replace("^1", processConfig.host), HtmlCompat.FROM_HTML_MODE_COMPACT).toString())
        }
        // The button is enabled only for a non-empty input and spins only while Content reports
        // progress. It passes the unmasked input.
        PrimaryButtonView(text = "OK", loading = content?.isProgress == true, enabled = phone.isNotEmpty(), onClick = { onCheckExpiration(phone) })
        // Password recovery is offered only in a LOGIN process.
        if (processType == ProcessType.LOGIN) {
            FlatButtonView(text = stringResource(R.string.auth_password_recovery_dialog_title), onClick = onPasswordRecovery)
        }
        FlatButtonView(text = "?", onClick = onOpenIdentificationInfo)
    }
}
