/*
 * Gson request body carrying the target URL for web authorization.
 */
package ru.evtatia.sdk.auth.webAuthorization.method

import com.google.gson.annotations.SerializedName

internal data class WebAuthorizationRequest(
    @SerializedName("targetUrl") val targetUrl: String
)
