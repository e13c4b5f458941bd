package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.applovin.exoplayer2.e.b.d_2
import com.google.gson.g_2
import com.google.gson.h_2
import com.google.gson.i_2
import com.google.gson.internal.bind.TreeTypeAdapter

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneResendSuccessResponse

/**
 * Chooses between the error and success forms of a resend-confirmation response, which share one
 * sealed parent.
 */
class ConfirmPhoneResendResponseDeserializer
    : h_2<PhoneChangeConfirmPhoneResendResponse> {
    override fun deserialize(
        json: i_2,
        typeOfT: Type,
        context: g_2
    ): PhoneChangeConfirmPhoneResendResponse {

        // The cast lets the typed a call parse the same tree into a concrete subtype. Other
        // context types throw ClassCastException.
        return with(context as TreeTypeAdapter.a_2) {
            // true when the response carries an error
            if (d_2.c(json, "json", typeOfT, "typeOfT", context, "context")) {
                // Error branch: the body is read through the "error" field into ProcessError.
                a<PhoneChangeConfirmPhoneResendErrorResponse>(json, PhoneChangeConfirmPhoneResendErrorResponse::class.java)
            } else {
                a<PhoneChangeConfirmPhoneResendSuccessResponse>(json, PhoneChangeConfirmPhoneResendSuccessResponse::class.java)
            }
        }
    }
}
