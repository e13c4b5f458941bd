/*
 * Deserializes a UserShort through the nested regular path. It returns null for anything but a
 * JSON object and trims surrounding whitespace from the resulting name.
 */
package com.privinix.spinthebottle.utils.json

import android.util.Log
import com.privinix.spinthebottle.api.data.UserShort
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type

class UserShortDeserializer : NestedGsonDeserializer<UserShort>() {

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): UserShort? {
        return if (element == null || !element.isJsonObject) {
            Log.e("GSON", element.toString())
            null
        } else {
            regularDeserialize(element, type).apply {
                // The trim runs on the object returned by regular deserialization, after all
                // fields are filled.
                name = name?.trim()
            }
        }
    }
}
