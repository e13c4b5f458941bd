/*
 * Successful result of connecting a social account: besides the shared process fields, it carries
 * the resulting UserAccount read from the "account" key.
 */
package ru.evtatia.sdk.auth.account.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

data class ConnectSocialAccountSuccess(
    @SerializedName("id") override val id: String,
    @SerializedName("expireAt") override val expireAt: OffsetDateTime,
    @SerializedName("addToBackStack") override val addToBackStack: Boolean,
    @SerializedName("account") val account: UserAccount
) : ConnectSocialAccountProcess()
