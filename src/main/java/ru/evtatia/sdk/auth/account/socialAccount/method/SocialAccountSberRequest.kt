/*
 * Sber variant of the social account request, matching the Apple one field for field but fixing
 * oauthService to SBER.
 */
package ru.evtatia.sdk.auth.account.socialAccount.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

internal data class SocialAccountSberRequest(
    @SerializedName("applicationId")
    override val applicationId: String,
    @SerializedName("clientId")
    override val clientId: String,

) : SocialAccountRequest(oauthService = OauthServiceProvider.SBER)
