package ru.evtatia.sdk.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.ProcessType

/**
 * Host of the auth pages (help, legal texts); the entry point sets it from [Config.host] before a
 * screen opens.
 */
var baseHost: String = ""

/**
 * What the host app tells the auth screens: who asks ([origin], [oauthId], [scopes]), which
 * process runs for which product, the auth host, the support contacts and the texts of
 * [remoteConfig].
 */
@Parcelize
data class Config(
    val origin: Origin,
    val oauthId: String,
    val processType: ProcessType,
    val productType: ProductType,
    val host: String,
    val supportEmail: String,
    val supportHelpUrl: String,
    val supportPhone: String,
    val remoteConfig: RemoteConfig? = null,
    val scopes: List<String> = emptyList(),
    val accessToken: String? = null,
    val availableSocialAccounts: List<OauthServiceProvider> = emptyList(),
    val enableAutoEnrollment: Boolean = false,
    val showNewAccountInformer: Boolean = false,
    val showServices: Boolean = true,
) : Parcelable {

    /** The product the account is made for; it picks the texts and colours of the screens. */
    enum class ProductType { DEFAULT, WEBBANKIR }
}

/**
 * Texts that the host app gets from its remote configuration; links hold "^1" or "%s" where the
 * host goes. A null or blank text falls back to the screen's own string.
 */
@Parcelize
data class RemoteConfig(
    val emailPolicy: String,
    val phonePolicy: String,
    val phoneSmsCodeSuccess: String? = null,
    val phoneSmsCodeExplain: String? = null,
    val phoneSmsCodeError: String? = null,
    val emailConfirmationExplain: String? = null,
    val emailConfirmationError: String? = null,
    val walletExplain: String? = null,
    val walletOAuthExplain: String? = null,
    val walletOAuthPolicy: String? = null,
    val walletSmsCodeTitle: String? = null,
    val walletBottomSheetHeader: String? = null,
    val termsOfUse: String? = null,
    val termsOfUseButton: String? = null,
    val sberIdBoundSuccessText: String? = null,
    val sberIdUnboundDialogText: String? = null,
    val openSberIdDialogText: String? = null,
) : Parcelable
