@file:JvmName("ProcessErrorKt")

package ru.evtatia.sdk.auth.model

/**
 * Converts process error to failure
 */
internal fun ProcessError.toFailure() = FeatureFailure(this)
