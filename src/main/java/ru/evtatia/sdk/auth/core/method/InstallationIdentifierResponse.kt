/*
 * Gson model for a response body with one string field, value.
 */
package ru.evtatia.sdk.auth.core.method

import com.google.gson.annotations.SerializedName

internal data class InstallationIdentifierResponse(
    @SerializedName(value = "value")
    val value: String
)
