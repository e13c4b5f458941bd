package ru.evtatia.sdk.auth.auxAuthorization.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

/**
 * Parameters for Aux request auth token
 *
 * @param accessToken Auth token
 * @param expireAt Date and time of auth token expiration
 */
data class AuxToken(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("expireAt")
    val expireAt: OffsetDateTime
)
