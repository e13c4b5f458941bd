/*
 * Gson model for a response body whose one field is accessToken.
 */
package ru.evtatia.sdk.auth.cryptogramAuth.method

import com.google.gson.annotations.SerializedName

internal data class CryptogramAuthValidateResponse(
    @SerializedName(value = "accessToken")
    val accessToken: String
)
