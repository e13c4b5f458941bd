/*
 * Closed set of violated rules; SerialName maps each constant to its PascalCase serialized name.
 */
package ru.evtatia.sdk.signInApi.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ViolatedRule {
    @SerialName("ProcessExpired") PROCESS_EXPIRED,
    @SerialName("InvalidStep") INVALID_STEP
}
