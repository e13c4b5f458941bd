/*
 * Turns a JSON counter value into an AchievementCounter holding either a number or a string.
 */
package com.privinix.spinthebottle.utils.json

import com.privinix.spinthebottle.api.data.assets.AchievementCounter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class AchievementCounterDeserializer : JsonDeserializer<AchievementCounter> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AchievementCounter {
        // Objects, arrays and JSON null give null here; 5 yields numeric 5, "5" yields textual
        // "5", and a boolean leaves both fields null.
        val primitive = json?.takeIf(JsonElement::isJsonPrimitive)?.asJsonPrimitive
        return AchievementCounter(
            numeric = primitive?.takeIf(JsonPrimitive::isNumber)?.asInt,
            textual = primitive?.takeIf(JsonPrimitive::isString)?.asString
        )
    }

}
