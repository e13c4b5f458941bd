/*
 * A Gson request body whose single string field is written under the JSON key "value".
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName

internal data class LoginConfirmPhoneRequest(
        @SerializedName("value")
        val value: String
)
