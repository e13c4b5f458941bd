/*
 * Maps a JSON filter object to one of the UnlockFilter variants by its "type" field, reading an
 * integer "value" for the known kinds and keeping unrecognized or missing kinds as UnknownFilter.
 */
package com.privinix.spinthebottle.utils.json

import com.privinix.spinthebottle.api.data.response.ContentUnlockedMessage.UnlockFilter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class UnlockFilterDeserializer : JsonDeserializer<UnlockFilter> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UnlockFilter {
        // A null input takes the elvis path and becomes UnknownFilter("null"), since toString on a
        // null reference yields "null"; a non-object element throws IllegalStateException from
        // asJsonObject instead.
        val element = json?.asJsonObject ?: return UnlockFilter.UnknownFilter(json.toString())
        // getAsJsonPrimitive returns null when "type" is absent, which ends in UnknownFilter with
        // an empty string; a non-primitive "type" throws ClassCastException.
        val type = element.getAsJsonPrimitive("type")?.asString

        // Known kinds require "value", and asInt on a missing one throws NullPointerException; for
        // example {"type":"price","value":50} gives PriceFilter(50).
        return when (type) {
            "price" -> UnlockFilter.PriceFilter(element.getAsJsonPrimitive("value").asInt)
            "total_kisses" -> UnlockFilter.TotalKissesFilter(element.getAsJsonPrimitive("value").asInt)
            "dj_score" -> UnlockFilter.DjScoreFilter(element.getAsJsonPrimitive("value").asInt)
            "harem_price" -> UnlockFilter.HaremPriceFilter(element.getAsJsonPrimitive("value").asInt)
            "gestures" -> UnlockFilter.GesturesFilter(element.getAsJsonPrimitive("value").asInt)
            else -> UnlockFilter.UnknownFilter(type ?: "")
        }
    }
}
