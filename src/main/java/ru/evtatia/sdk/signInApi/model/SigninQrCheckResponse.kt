/*
 * Deserializable reply to a QR sign-in check; ipAddress is required, other fields default to null.
 */
package ru.evtatia.sdk.signInApi.model

import kotlinx.serialization.Serializable

@Serializable
data class SigninQrCheckResponse(
    val geolocation: String? = null,
    val ipAddress: String,
    val application: String? = null
)
