/*
 * Builds the single shared Gson configuration and combines it with a newly created HTTP client
 * into an ApiClient. The same gson instance is also used when error bodies are parsed in
 * parseResponse, so dates and error types deserialize the same way everywhere.
 */
package ru.evtatia.sdk.auth

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.deserializer.ErrorResponseDeserializer
import ru.evtatia.sdk.auth.deserializer.OffsetDateTimeDeserializer
import ru.evtatia.sdk.auth.deserializer.ProcessErrorDeserializer
import ru.evtatia.sdk.auth.model.ErrorResponse
import ru.evtatia.sdk.auth.model.ProcessError
import ru.evtatia.sdk.auth.net.createHttpClient

/**
 * One instance for the whole process; custom adapters handle OffsetDateTime and the ProcessError
 * and ErrorResponse types, which need their own deserializers.
 */
internal val gson: Gson = GsonBuilder()
    .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeDeserializer())
    .registerTypeAdapter(ProcessError::class.java, ProcessErrorDeserializer())
    .registerTypeAdapter(ErrorResponse::class.java, ErrorResponseDeserializer())
    .create()

/**
 * Each call creates a fresh HTTP client; applicationUserAgent defaults to null and is passed
 * through unchanged.
 */
internal fun createApiClient(
    context: Context,
    baseUrl: String,
    isDebugMode: Boolean,
    applicationUserAgent: String? = null
): ApiClient = ApiClient(
    client = createHttpClient(
        context = context,
        applicationUserAgent = applicationUserAgent,
        isDebugMode = isDebugMode
    ),
    baseUrl = baseUrl,
    gson = gson
)
