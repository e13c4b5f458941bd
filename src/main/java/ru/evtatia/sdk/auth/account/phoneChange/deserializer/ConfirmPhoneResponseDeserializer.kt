package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.applovin.exoplayer2.e.b.d_2
import com.google.gson.g_2
import com.google.gson.h_2
import com.google.gson.i_2
import com.google.gson.internal.bind.TreeTypeAdapter

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneSuccessResponse

/**
 * Chooses between the error and success forms of a phone-confirmation response, which share one
 * sealed parent.
 */
class ConfirmPhoneResponseDeserializer
    : h_2<PhoneChangeConfirmPhoneResponse> {
    override fun deserialize(
        json: i_2,
        typeOfT: Type,
        context: g_2
    ): PhoneChangeConfirmPhoneResponse {

        // The cast gives the typed a call for parsing the same tree into a subtype. Other context
        // types throw ClassCastException.
        return with(context as TreeTypeAdapter.a_2) {
            // true when the response carries an error
            if (d_2.c(json, "json", typeOfT, "typeOfT", context, "context")) {
                // Error branch: the body is read through the "error" field into ProcessError.
                a<PhoneChangeConfirmPhoneErrorResponse>(json, PhoneChangeConfirmPhoneErrorResponse::class.java)
            } else {
                a<PhoneChangeConfirmPhoneSuccessResponse>(json, PhoneChangeConfirmPhoneSuccessResponse::class.java)
            }
        }
    }

}
