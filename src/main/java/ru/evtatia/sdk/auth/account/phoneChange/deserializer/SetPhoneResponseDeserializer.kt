/*
 * Splits a set-phone reply into its error or success subtype by checking only whether the JSON
 * object has an "error" key. The chosen subtype's fields are then filled by Gson through the
 * context from the same tree.
 */
package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeSetPhoneErrorResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeSetPhoneResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeSetPhoneSuccessResponse

class SetPhoneResponseDeserializer : JsonDeserializer<PhoneChangeSetPhoneResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PhoneChangeSetPhoneResponse {
        // The context parses the same tree into the chosen subtype.
        return with(context) {
            // true when the response carries an error
            if (json.asJsonObject.has("error")) {
                // Even "error": null takes this branch, because has sees the key regardless of its
                // value.
                deserialize<PhoneChangeSetPhoneErrorResponse>(json, PhoneChangeSetPhoneErrorResponse::class.java)
            } else {
                deserialize<PhoneChangeSetPhoneSuccessResponse>(json, PhoneChangeSetPhoneSuccessResponse::class.java)
            }
        }
    }

}
