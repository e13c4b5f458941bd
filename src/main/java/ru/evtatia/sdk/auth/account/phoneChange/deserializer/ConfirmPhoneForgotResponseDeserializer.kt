/*
 * Splits a confirm-phone-forgot reply into its error or success subtype. The split rests only on
 * whether the object has an "error" key, and Gson then fills the chosen class from the same tree.
 * The sealed PhoneChangeConfirmPhoneForgotResponse names this class in its @JsonAdapter, so Gson
 * calls it whenever that type is requested.
 */
package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneForgotErrorResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneForgotResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneForgotSuccessResponse

class ConfirmPhoneForgotResponseDeserializer
    : JsonDeserializer<PhoneChangeConfirmPhoneForgotResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PhoneChangeConfirmPhoneForgotResponse {

        // The context parses the same tree into the chosen subtype.
        return with(context) {
            // true when the response carries an error
            if (json.asJsonObject.has("error")) {
                // An "error" key whose value is null still counts, since has only checks that the
                // key exists.
                deserialize<PhoneChangeConfirmPhoneForgotErrorResponse>(json, PhoneChangeConfirmPhoneForgotErrorResponse::class.java)
            } else {
                deserialize<PhoneChangeConfirmPhoneForgotSuccessResponse>(json, PhoneChangeConfirmPhoneForgotSuccessResponse::class.java)
            }
        }
    }

}
