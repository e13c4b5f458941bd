/*
 * Sealed base for OAuth code submissions: subclasses pass their provider to this constructor and
 * supply the code, and Gson writes them through SocialAccountEnterOauthCodeRequestSerializer.
 */
package ru.evtatia.sdk.auth.account.socialAccount.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.account.socialAccount.serializer.SocialAccountEnterOauthCodeRequestSerializer

@JsonAdapter(SocialAccountEnterOauthCodeRequestSerializer::class)
internal sealed class SocialAccountEnterOauthCodeRequest(
    @SerializedName("oauthService")
    val oauthService: OauthServiceProvider
) {
    /**
     * Abstract, so the subclass owns the field and its JSON name, as the Sber request does.
     */
    abstract val code: String
}
