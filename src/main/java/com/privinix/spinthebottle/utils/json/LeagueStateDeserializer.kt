/*
 * Reads a league state given as a bare JSON string and converts it to a LeagueState through
 * LeagueState.fromString.
 */
package com.privinix.spinthebottle.utils.json

import com.privinix.spinthebottle.api.data.LeagueState
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class LeagueStateDeserializer : JsonDeserializer<LeagueState> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LeagueState {
        // Null, JsonNull, objects and arrays are rejected with JsonParseException; any primitive,
        // including a number or boolean, is accepted in its string form.
        val state = if (json != null && json.isJsonPrimitive) json.asString
        else throw JsonParseException("League state $json not a simple string")

        return LeagueState.fromString(state)
    }
}
