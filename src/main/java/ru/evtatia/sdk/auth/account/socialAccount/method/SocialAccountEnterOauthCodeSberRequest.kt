/*
 * Sber code submission carrying code, state and redirectUrl; the super call fixes the provider to
 * SBER, so callers cannot choose another one.
 */
package ru.evtatia.sdk.auth.account.socialAccount.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

internal data class SocialAccountEnterOauthCodeSberRequest(
    @SerializedName("code")
    override val code: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("redirectUrl")
    val redirectUrl: String
) : SocialAccountEnterOauthCodeRequest(oauthService = OauthServiceProvider.SBER)
