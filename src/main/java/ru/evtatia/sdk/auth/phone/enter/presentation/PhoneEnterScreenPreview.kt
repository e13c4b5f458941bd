/*
 * Renders PhoneEnterScreen in previews for two UI states, PreLoad and Content. Each preview passes
 * a remembered Channel and five empty callbacks, so nothing reacts to input.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.model.CountryCallingCode
import ru.evtatia.sdk.auth.ui.compose.previewConfigDefault

/**
 * Previews the PreLoad state with null in place of the config and the link status.
 */
@DevicePreviews
@Composable
private fun PhoneEnterScreenPreLoadPreview() {
    // remember keeps one Channel instance across recompositions instead of creating a new one each
    // time.
    PhoneEnterScreen(
        PhoneEnterUiState.PreLoad,
        remember { Channel() },
        null,
        ProcessType.CHANGE_EMAIL,
        null,
        false,
        {},
        {},
        {},
        {},
        {}
    )
}

@DevicePreviews
@Composable
private fun PhoneEnterScreenPreview() {
    // Previews the Content state with a country code, a config copied from previewConfigDefault
    // with SmartLock one-time codes on, and an ACCOUNT_CREATED link status.
    PhoneEnterScreen(
        PhoneEnterUiState.Content(
            CountryCallingCode(
                "+7",
                "RU",
                "\u0420\u043e\u0441\u0441\u0438\u044f"
            ),
            null,
            false
        ),
        remember { Channel() },
        previewConfigDefault.copy(
            processType = Config.ProcessType.LOGIN_SBER,
            useSmartLockForOnetimeCodes = true
        ),
        ProcessType.REGISTRATION,
        OauthResult.OauthLinkStatus.ACCOUNT_CREATED,
        false,
        {},
        {},
        {},
        {},
        {}
    )
}
