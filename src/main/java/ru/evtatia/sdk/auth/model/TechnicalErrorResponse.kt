package ru.evtatia.sdk.auth.model

import com.google.gson.annotations.SerializedName

/**
 * Technical failure
 *
 * @property retryAfter duration after which to repeat the request
 */
internal data class TechnicalErrorResponse(
    @SerializedName("retryAfter")
    val retryAfter: Long?
) : ErrorResponse()
