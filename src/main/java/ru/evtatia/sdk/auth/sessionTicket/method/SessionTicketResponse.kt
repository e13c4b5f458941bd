package ru.evtatia.sdk.auth.sessionTicket.method

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key "sessionTicket" onto this field, so renaming the property keeps the wire
 * format.
 */
data class SessionTicketResponse(
    @SerializedName("sessionTicket")
    val sessionTicket: String
)
