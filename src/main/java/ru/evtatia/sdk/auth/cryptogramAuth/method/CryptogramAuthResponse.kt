/*
 * Gson model for a response body whose one field is authCryptogram.
 */
package ru.evtatia.sdk.auth.cryptogramAuth.method

import com.google.gson.annotations.SerializedName

internal data class CryptogramAuthResponse(
    @SerializedName(value = "authCryptogram")
    val authCryptogram: String
)
