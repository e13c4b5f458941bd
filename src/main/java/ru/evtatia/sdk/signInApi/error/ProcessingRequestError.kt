/*
 * Serializable error payload holding a retryAfter value, kept as a Long.
 */
package ru.evtatia.sdk.signInApi.error

import kotlinx.serialization.Serializable

@Serializable
internal data class ProcessingRequestError(val retryAfter: Long)
