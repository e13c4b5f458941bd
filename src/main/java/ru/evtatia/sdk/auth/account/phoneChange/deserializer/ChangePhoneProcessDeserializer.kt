/*
 * Turns a change-phone process JSON object into one of four concrete process types, chosen by its
 * "step" field. Only "step" is read here, as a Step. The whole object then goes back to the
 * context to be parsed as the matching subtype, and any other step throws UpdateRequiredException.
 */
package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.account.model.ChangePhoneConfirmPhone
import ru.evtatia.sdk.auth.account.model.ChangePhoneFailure
import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess
import ru.evtatia.sdk.auth.account.model.ChangePhoneSetPhone
import ru.evtatia.sdk.auth.account.model.ChangePhoneSuccess
import ru.evtatia.sdk.auth.account.phoneChange.model.Step

class ChangePhoneProcessDeserializer : JsonDeserializer<ChangePhoneProcess> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ChangePhoneProcess {
        // The context parses the same tree into the chosen subtype.
        val mapAdapter = context
        // asJsonObject throws if the payload is an array, a primitive or JSON null rather than an
        // object.
        val jsonObject = json.asJsonObject

        val stepKey = "step"
        val stepJson = jsonObject.get(stepKey)
        // Step goes through Gson's usual enum mapping, so a value it cannot map, such as an
        // unlisted step name, yields null and reaches the else branch.
        val step: Step? = mapAdapter.deserialize<Step>(stepJson, Step::class.java)

        // Unknown or missing steps mean the client is too old to handle the response
        return when (step) {
            Step.CONFIRM_PHONE -> mapAdapter.deserialize<ChangePhoneConfirmPhone>(json, ChangePhoneConfirmPhone::class.java)
            Step.SET_PHONE -> mapAdapter.deserialize<ChangePhoneSetPhone>(json, ChangePhoneSetPhone::class.java)
            Step.SUCCESS -> mapAdapter.deserialize<ChangePhoneSuccess>(json, ChangePhoneSuccess::class.java)
            Step.FAILURE -> mapAdapter.deserialize<ChangePhoneFailure>(json, ChangePhoneFailure::class.java)
            else -> throw UpdateRequiredException()
        }
    }
}
