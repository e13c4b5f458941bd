package ru.evtatia.sdk.auth

import com.google.gson.annotations.SerializedName
import retrofit2.Converter

/**
 * Writes an enum in a URL path or query as the JSON name it has (its @SerializedName), so a path
 * reads as the body would; [factory] is the factory that made it.
 */
internal class EnumConverter(private val factory: Converter.Factory) : Converter<Any, String> {
    override fun convert(value: Any): String {
        val constant = value as Enum<*>
        return constant.javaClass.getField(constant.name).getAnnotation(SerializedName::class.java)?.value
            ?: constant.name
    }
}
