/*
 * Gson TypeAdapter that writes ReferrerData as raw JSON produced by the shared companion Gson and
 * reads it back with that same instance, so those NaN rules apply.
 */
package com.privinix.spinthebottle.api.data.request

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ReferrerDataAdapter : TypeAdapter<ReferrerData>() {
    override fun write(out: JsonWriter, value: ReferrerData) {
        out.jsonValue(ReferrerData.gson.toJson(value))
    }

    override fun read(reader: JsonReader): ReferrerData =
        ReferrerData.gson.fromJson(reader, ReferrerData::class.java)
}
