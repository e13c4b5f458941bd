package ru.evtatia.sdk.auth.account.socialAccount.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the auth server gives for signing in at a provider: the provider's page or app is opened
 * with them, and the code it answers is sent back with the same state.
 */
sealed class OauthCodeParameters : Parcelable {
    /** The state the provider's answer must carry back. */
    abstract fun getState(): String
}

/** Sber ID: the client, the scopes and the nonce of the request. */
@Parcelize
data class SberOauthCodeParameters(
    @SerializedName("clientId") val clientId: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("nonce") val nonce: String,
    @SerializedName("state") val oauthState: String,
) : OauthCodeParameters() {
    override fun getState(): String = oauthState
}

/** VK ID: the VK client signs in by itself, only the state is kept. */
@Parcelize
data class VkOauthCodeParameters(
    @SerializedName("state") val oauthState: String,
) : OauthCodeParameters() {
    override fun getState(): String = oauthState
}

/** ESIA: the page of the authorization [url]. */
@Parcelize
data class EsiaOauthCodeParameters(
    @SerializedName("url") val url: String,
    @SerializedName("state") val oauthState: String,
) : OauthCodeParameters() {
    override fun getState(): String = oauthState
}
