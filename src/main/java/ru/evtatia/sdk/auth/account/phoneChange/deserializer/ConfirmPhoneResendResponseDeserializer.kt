/*
 * Chooses between the error and success forms of a confirm-phone-resend reply by the presence of
 * an "error" key alone. The sealed PhoneChangeConfirmPhoneResendResponse points to this class
 * through @JsonAdapter, so every Gson read of that type passes through here before the subtype's
 * fields are filled.
 */
package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneResendSuccessResponse

class ConfirmPhoneResendResponseDeserializer
    : JsonDeserializer<PhoneChangeConfirmPhoneResendResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PhoneChangeConfirmPhoneResendResponse {

        // The context parses the same tree into the chosen subtype.
        return with(context) {
            // true when the response carries an error
            if (json.asJsonObject.has("error")) {
                deserialize<PhoneChangeConfirmPhoneResendErrorResponse>(json, PhoneChangeConfirmPhoneResendErrorResponse::class.java)
            } else {
                // With no "error" key, an object such as {"process": {...}} becomes a success
                // wrapping that process.
                deserialize<PhoneChangeConfirmPhoneResendSuccessResponse>(json, PhoneChangeConfirmPhoneResendSuccessResponse::class.java)
            }
        }
    }
}
