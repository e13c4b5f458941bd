package ru.evtatia.sdk.auth.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Processing request failure
 *
 * @param retryAfter duration after which to repeat the request
 */
@Keep
@Parcelize
internal data class ProcessingRequestFailure(val retryAfter: Long) : Failure()
