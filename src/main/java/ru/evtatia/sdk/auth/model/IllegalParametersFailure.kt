package ru.evtatia.sdk.auth.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Illegal parameters failure
 *
 * @param parameterNames unrecognized parameter names
 */
@Keep
@Parcelize
internal data class IllegalParametersFailure(
    val parameterNames: List<String>? = null
) : Failure()
