/*
 * Apple variant of the social account request: callers give applicationId and clientId, and the
 * super call fixes oauthService to APPLE.
 */
package ru.evtatia.sdk.auth.account.socialAccount.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

internal data class SocialAccountAppleRequest(
    @SerializedName("applicationId")
    override val applicationId: String,
    @SerializedName("clientId")
    override val clientId: String
) : SocialAccountRequest(
    oauthService = OauthServiceProvider.APPLE
)
