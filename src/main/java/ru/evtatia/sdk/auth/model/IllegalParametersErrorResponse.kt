package ru.evtatia.sdk.auth.model

import com.google.gson.annotations.SerializedName

/**
 * Illegal parameters failure
 *
 * @param parameterNames unrecognized parameter names
 */
internal data class IllegalParametersErrorResponse(
    @SerializedName("parameterNames")
    val parameterNames: List<String>?,
) : ErrorResponse()
