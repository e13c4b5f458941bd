package ru.evtatia.sdk.auth.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Reads an answer that is either an error (its JSON has an "error" key) or a success, as the
 * given subclass; the subclass has no adapter of its own, so Gson reads its fields.
 */
internal open class ErrorOrSuccessDeserializer<T>(
    private val errorClass: Class<out T>,
    private val successClass: Class<out T>,
) : JsonDeserializer<T> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T =
        context.deserialize(json, if (json.asJsonObject.has("error")) errorClass else successClass)
}

/** Writes a request of a sealed type as its concrete subclass, with all of its fields. */
internal open class SubtypeSerializer<T : Any> : JsonSerializer<T> {
    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src, src.javaClass)
}
