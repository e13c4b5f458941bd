/*
 * Gson deserializer that turns a JSON object mapping booster names to counts into a map keyed by
 * Booster.
 */
package com.privinix.spinthebottle.utils.json

import com.privinix.spinthebottle.api.data.Booster
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Locale

class ItemsDeserializer : JsonDeserializer<Map<Booster, Int>> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Map<Booster, Int> {

        // Null or non-object input gives an empty map instead of failing.
        if (json == null || !json.isJsonObject) return emptyMap()

        val boosters =  Booster.values().map { it.toString() }

        return json.asJsonObject.entrySet()
                .filter { it.key in boosters }
                .map {
                    // A count that is not numeric, such as "x", becomes 0 instead of stopping the
                    // whole parse.
                    Booster.valueOf(it.key.uppercase(Locale.ROOT)) to runCatching { it.value.asInt }.getOrDefault(0)
                }.toMap()
    }
}
