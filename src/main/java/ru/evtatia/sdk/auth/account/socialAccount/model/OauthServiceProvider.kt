package ru.evtatia.sdk.auth.account.socialAccount.model

import com.google.gson.annotations.SerializedName

/** A social network or service that an account can be bound to and signed in with. */
enum class OauthServiceProvider {
    @SerializedName("Sber") SBER,
    @SerializedName("Esia") ESIA,
    @SerializedName("Vk") VK,
    @SerializedName("Apple") APPLE,
}
