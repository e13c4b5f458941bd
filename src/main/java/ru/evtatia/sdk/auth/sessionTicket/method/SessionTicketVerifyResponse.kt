package ru.evtatia.sdk.auth.sessionTicket.method

import com.google.gson.annotations.SerializedName

/**
 * Verification result; Gson fills secret from the JSON key "secret".
 */
data class SessionTicketVerifyResponse(
    @SerializedName("secret")
    val secret: String
)
