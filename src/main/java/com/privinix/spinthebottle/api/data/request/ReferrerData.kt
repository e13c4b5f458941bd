/*
 * Holds attribution data and two optional install-referrer records, and converts them to and from
 * JSON through one shared Gson held in the companion. Text written by toString can be read back by
 * fromString, and both apply the same NaN rules.
 */
package com.privinix.spinthebottle.api.data.request

import com.adjust.sdk.AdjustAttribution
import com.privinix.spinthebottle.utils.statistics.InstallReferrerData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class ReferrerData(
    val adjust: AdjustAttribution?,
    val android: InstallReferrerData? = null,
    val huawei: InstallReferrerData? = null
) {

    /**
     * Builds a new Gson from the shared one on every call. Because newBuilder copies the
     * registered NaN adapters, the output differs from gson.toJson only in HTML escaping.
     */
    override fun toString(): String {
        // HTML characters are written as they are; needed escapes such as quotes are kept.
        return gson.newBuilder().disableHtmlEscaping().create().toJson(this, ReferrerData::class.java)
    }

    /**
     * serializeSpecialFloatingPointValues lets values such as Infinity be written instead of
     * making Gson throw, as it does by default.
     */
    companion object {

        // NaN values are written as null instead of the special floating point literal
        val gson: Gson = Gson().newBuilder()
            .serializeSpecialFloatingPointValues()
            .registerTypeAdapter(
                object : TypeToken<Double>() {}.type,
                object : JsonSerializer<Double> {
                    // For boxed Double, NaN becomes JSON null, while values such as 1.5 or
                    // Infinity are written as primitives.
                    override fun serialize(
                        src: Double?,
                        typeOfSrc: Type?,
                        context: JsonSerializationContext?
                    ): JsonElement? {
                        return if (src != null && src.isNaN()) null else JsonPrimitive(src)
                    }
                }
            )
            .registerTypeAdapter(
                object : TypeToken<Float>() {}.type,
                object : JsonSerializer<Float> {
                    // Applies the same rule to Float.
                    override fun serialize(
                        src: Float?,
                        typeOfSrc: Type?,
                        context: JsonSerializationContext?
                    ): JsonElement? {
                        return if (src != null && src.isNaN()) null else JsonPrimitive(src)
                    }
                }
            )
            .create()

        /**
         * A null input returns null without calling Gson. Malformed JSON makes Gson throw.
         */
        fun fromString(str: String?) = str?.let { gson.fromJson(str, ReferrerData::class.java) }
    }
}
