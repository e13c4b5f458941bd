/*
 * A Gson request body with one string field, serialized under the JSON key "value".
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName

internal data class LoginEnterIdentifierRequest(
        @SerializedName("value")
        val value: String
)
