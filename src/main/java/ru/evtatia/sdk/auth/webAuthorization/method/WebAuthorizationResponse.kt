/*
 * Gson model that reads the landing URL from a web authorization response.
 */
package ru.evtatia.sdk.auth.webAuthorization.method

import com.google.gson.annotations.SerializedName

internal data class WebAuthorizationResponse(
    @SerializedName("landingUrl") val landingUrl: String
)
