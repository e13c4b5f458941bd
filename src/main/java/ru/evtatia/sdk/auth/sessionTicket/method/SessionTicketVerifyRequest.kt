package ru.evtatia.sdk.auth.sessionTicket.method

import com.google.gson.annotations.SerializedName

/**
 * Body that sends a session ticket back for verification under the JSON key "sessionTicket".
 */
data class SessionTicketVerifyRequest(
    @SerializedName("sessionTicket")
    val sessionTicket: String
)
