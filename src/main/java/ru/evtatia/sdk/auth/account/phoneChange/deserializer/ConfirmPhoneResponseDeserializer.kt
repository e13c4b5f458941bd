/*
 * Maps a confirm-phone reply onto PhoneChangeConfirmPhoneErrorResponse or
 * PhoneChangeConfirmPhoneSuccessResponse, depending only on whether an "error" key is present. It
 * is attached to the sealed PhoneChangeConfirmPhoneResponse through @JsonAdapter. Other keys never
 * affect the choice.
 */
package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneSuccessResponse

class ConfirmPhoneResponseDeserializer
    : JsonDeserializer<PhoneChangeConfirmPhoneResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PhoneChangeConfirmPhoneResponse {

        // The context parses the same tree into the chosen subtype.
        return with(context) {
            // true when the response carries an error
            if (json.asJsonObject.has("error")) {
                deserialize<PhoneChangeConfirmPhoneErrorResponse>(json, PhoneChangeConfirmPhoneErrorResponse::class.java)
            } else {
                // Any object without "error", even an empty one {}, is parsed as a success.
                deserialize<PhoneChangeConfirmPhoneSuccessResponse>(json, PhoneChangeConfirmPhoneSuccessResponse::class.java)
            }
        }
    }

}
