/*
 * A Gson request body with one string field, serialized under the JSON key "uid".
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName

internal data class LoginChooseAccountRequest(
        @SerializedName("uid")
        val uid: String
)
