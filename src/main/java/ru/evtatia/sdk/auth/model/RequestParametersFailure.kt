package ru.evtatia.sdk.auth.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Invalid request parameters failure
 *
 * @param rawErrorBody raw error body of the failed request
 */
@Keep
@Parcelize
internal data class RequestParametersFailure(val rawErrorBody: String? = null) : Failure()
