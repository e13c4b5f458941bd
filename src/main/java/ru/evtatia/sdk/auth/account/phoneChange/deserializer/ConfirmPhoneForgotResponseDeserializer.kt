package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.applovin.exoplayer2.e.b.d_2
import com.google.gson.g_2
import com.google.gson.h_2
import com.google.gson.i_2
import com.google.gson.internal.bind.TreeTypeAdapter

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneForgotErrorResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneForgotResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneForgotSuccessResponse

/**
 * Chooses between the error and success forms of a forgot-confirmation response, since both share
 * one sealed parent.
 */
class ConfirmPhoneForgotResponseDeserializer
    : h_2<PhoneChangeConfirmPhoneForgotResponse> {
    override fun deserialize(
        json: i_2,
        typeOfT: Type,
        context: g_2
    ): PhoneChangeConfirmPhoneForgotResponse {

        // The cast lets the typed a call parse the same tree into a concrete subtype. Other
        // context types throw ClassCastException.
        return with(context as TreeTypeAdapter.a_2) {
            // true when the response carries an error
            if (d_2.c(json, "json", typeOfT, "typeOfT", context, "context")) {
                // Error branch: the body is read through the "error" field into ProcessError.
                a<PhoneChangeConfirmPhoneForgotErrorResponse>(json, PhoneChangeConfirmPhoneForgotErrorResponse::class.java)
            } else {
                a<PhoneChangeConfirmPhoneForgotSuccessResponse>(json, PhoneChangeConfirmPhoneForgotSuccessResponse::class.java)
            }
        }
    }

}
