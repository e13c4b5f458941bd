package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.google.gson.g_2
import com.google.gson.h_2
import com.google.gson.i_2
import com.google.gson.internal.bind.TreeTypeAdapter

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.account.model.ChangePhoneConfirmPhone
import ru.evtatia.sdk.auth.account.model.ChangePhoneFailure
import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess
import ru.evtatia.sdk.auth.account.model.ChangePhoneSetPhone
import ru.evtatia.sdk.auth.account.model.ChangePhoneSuccess
import ru.evtatia.sdk.auth.account.phoneChange.model.Step

/**
 * Picks the concrete ChangePhoneProcess subtype from the "step" field, so the nested "process"
 * objects in the success responses resolve to a specific model.
 */
class ChangePhoneProcessDeserializer : h_2<ChangePhoneProcess> {

    override fun deserialize(
        json: i_2,
        typeOfT: Type,
        context: g_2
    ): ChangePhoneProcess {
        // The context is cast so its typed a call can parse a subtree. Any other context type
        // fails here with a ClassCastException.
        val mapAdapter = context as TreeTypeAdapter.a_2
        val jsonObject = json.e()

        val stepKey = "step"
        val stepJson = jsonObject.l(stepKey)
        // A missing "step" key or an unmapped value leaves step null, which falls through to the
        // else branch below.
        val step: Step? = mapAdapter.a<Step>(stepJson, Step::class.java)

        // Unknown or missing steps mean the client is too old to handle the response
        return when (step) {
            // The whole object, not just the step, is parsed into the chosen subtype.
            Step.CONFIRM_PHONE -> mapAdapter.a<ChangePhoneConfirmPhone>(json, ChangePhoneConfirmPhone::class.java)
            Step.SET_PHONE -> mapAdapter.a<ChangePhoneSetPhone>(json, ChangePhoneSetPhone::class.java)
            Step.SUCCESS -> mapAdapter.a<ChangePhoneSuccess>(json, ChangePhoneSuccess::class.java)
            Step.FAILURE -> mapAdapter.a<ChangePhoneFailure>(json, ChangePhoneFailure::class.java)
            else -> throw UpdateRequiredException()
        }
    }
}
