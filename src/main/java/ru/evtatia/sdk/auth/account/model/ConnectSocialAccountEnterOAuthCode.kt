package ru.evtatia.sdk.auth.account.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthCodeParameters
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

/** The binding waits for the code of [oauthService], to be asked for with [oauthCodeParameters]. */
data class ConnectSocialAccountEnterOAuthCode(
    @SerializedName("id") override val id: String,
    @SerializedName("expireAt") override val expireAt: OffsetDateTime,
    @SerializedName("addToBackStack") override val addToBackStack: Boolean,
    @SerializedName("oauthService") val oauthService: OauthServiceProvider,
    @SerializedName("oauthCodeParameters") val oauthCodeParameters: OauthCodeParameters,
) : ConnectSocialAccountProcess()
