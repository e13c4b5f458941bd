/*
 * Reads a JSON object into BottlePassItems: booster counts keyed by name plus an optional frame
 * string. A null or non-object input gives an empty map and no frame.
 */
package com.privinix.spinthebottle.utils.json

import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.api.data.BottlePassItems
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BottlePassItemsDeserializer : JsonDeserializer<BottlePassItems> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BottlePassItems {
        if (json == null || !json.isJsonObject) return BottlePassItems(emptyMap<String, Int>(), null)

        // Only keys equal to some Booster's toString go into the map.
        val keys = Booster.values().map { it.toString() }
        val entries = json.asJsonObject.entrySet()
        val decorationsMap = entries
            .filter { keys.contains(it.key) }
            .map {
                it.key to try {
                    it.value.asInt
                } catch (e: Throwable) {
                    0
                }
            }
            .toMap()

        val frame = entries
            .firstOrNull { it.key == "frame" }
            ?.value
            ?.takeUnless { it.isJsonNull }
            ?.asString

        return BottlePassItems(decorationsMap, frame)
    }

}
