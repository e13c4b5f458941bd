/*
 * Gson request body carrying a client id and the list of requested scopes.
 */
package ru.evtatia.sdk.auth.auxAuthorization.method

import com.google.gson.annotations.SerializedName

internal class AuxAuthorizationInfoRequest(
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("scopes")
    val scopes: List<String>
)
