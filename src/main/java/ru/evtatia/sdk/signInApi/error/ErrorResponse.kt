/*
 * Generic serializable envelope that nests an error payload of type T under an error field.
 */
package ru.evtatia.sdk.signInApi.error

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorResponse<T>(val error: T)
