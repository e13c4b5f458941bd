package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.applovin.exoplayer2.e.b.d_2
import com.google.gson.g_2
import com.google.gson.h_2
import com.google.gson.i_2
import com.google.gson.internal.bind.TreeTypeAdapter

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeSetPhoneErrorResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeSetPhoneResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeSetPhoneSuccessResponse

/**
 * Chooses between the error and success forms of a set-phone response, which share one sealed
 * parent.
 */
class SetPhoneResponseDeserializer : h_2<PhoneChangeSetPhoneResponse> {
    override fun deserialize(json: i_2, typeOfT: Type, context: g_2): PhoneChangeSetPhoneResponse {
        // The cast gives the typed a call for parsing the tree into a subtype. Other context types
        // throw ClassCastException.
        return with(context as TreeTypeAdapter.a_2) {
            // true when the response carries an error
            if (d_2.c(json, "json", typeOfT, "typeOfT", context, "context")) {
                // Error branch: the body is read through the "error" field.
                a<PhoneChangeSetPhoneErrorResponse>(json, PhoneChangeSetPhoneErrorResponse::class.java)
            } else {
                a<PhoneChangeSetPhoneSuccessResponse>(json, PhoneChangeSetPhoneSuccessResponse::class.java)
            }
        }
    }

}
