/*
 * Sealed base for social account requests: the provider lives in the parent constructor,
 * subclasses supply the ids, and Gson writes instances through SocialAccountRequestSerializer.
 */
package ru.evtatia.sdk.auth.account.socialAccount.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.account.socialAccount.serializer.SocialAccountRequestSerializer

@JsonAdapter(SocialAccountRequestSerializer::class)
internal sealed class SocialAccountRequest(
    @SerializedName("oauthService")
    val oauthService: OauthServiceProvider
){
    /**
     * Abstract, so the Apple and Sber requests each override it with their own serialized
     * property.
     */
    abstract val applicationId: String
    abstract val clientId: String
}
