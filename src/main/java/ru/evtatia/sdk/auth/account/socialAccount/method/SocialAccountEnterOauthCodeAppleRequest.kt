/*
 * Request body for entering an Apple OAuth code, with the provider fixed to APPLE through the
 * parent constructor.
 */
package ru.evtatia.sdk.auth.account.socialAccount.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

internal data class SocialAccountEnterOauthCodeAppleRequest(
    @SerializedName("code")
    override val code: String
) : SocialAccountEnterOauthCodeRequest(OauthServiceProvider.APPLE)
