package com.privinix.spinthebottle.utils.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Deserialize string array from json element that might be both an array or a simple string
 */
class StringArrayDeserializer : NestedGsonDeserializer<Array<String>>() {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Array<String> {
        // A single value is wrapped into a one-item array, e.g. "a" gives ["a"]. A null element
        // gives an empty array.
        return when {
            json == null -> emptyArray()
            // Real arrays go through the default Gson path, so this deserializer is not called
            // again for them.
            json.isJsonArray -> regularDeserialize(json, typeOfT)
            else -> arrayOf(json.asString)
        }
    }
}
