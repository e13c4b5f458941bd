/*
 * Tells Retrofit how to turn enum values into strings for request parameters, delegating the
 * conversion to EnumConverter.
 */
package ru.evtatia.sdk.auth

import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

internal class EnumRetrofitConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // Returning null for non-enum types lets Retrofit fall back to its other converters.
        return if (type is Class<*> && type.isEnum) {
            EnumConverter(this)
        } else {
            null
        }
    }
}
