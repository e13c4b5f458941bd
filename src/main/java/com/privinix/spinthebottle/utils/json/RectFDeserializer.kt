/*
 * Builds an Android RectF from a four-number JSON array, turning width and height into right and
 * bottom edges by adding them to x and y.
 */
package com.privinix.spinthebottle.utils.json

import android.graphics.RectF
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Deserialize rect from [x, y, width, height]
 */
class RectFDeserializer : JsonDeserializer<RectF> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RectF {
        return if (json is JsonArray) {
            // For [10, 20, 30, 40] this gives left 10, top 20, right 40, bottom 60; an array with
            // fewer than four elements throws IndexOutOfBoundsException.
            RectF(
                json[0].asFloat,
                json[1].asFloat,
                json[0].asFloat + json[2].asFloat,
                json[1].asFloat + json[3].asFloat,
            )
        } else {
            // Null or any non-array input yields an empty rect with all four edges zero.
            RectF()
        }
    }
}
