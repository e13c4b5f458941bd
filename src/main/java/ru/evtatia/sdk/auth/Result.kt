/*
 * Holds either a successful value or a Failure.
 */
package ru.evtatia.sdk.auth

import ru.evtatia.sdk.auth.model.Failure

sealed class Result<out T : Any> {

    data class Fail(val value: Failure) : Result<Nothing>()

    data class Success<T : Any>(val value: T) : Result<T>()

    /**
     * Chains the next step only on success; a Fail is rewrapped unchanged and block never runs.
     */
    fun <O : Any> ifSuccessful(block: (T) -> Result<O>): Result<O> = when (this) {
        is Success -> block(value)
        is Fail -> Fail(value)
    }

    /**
     * Compares exact classes, so it is true only for Success.
     */
    fun isSuccessful(): Boolean = this::class.java == Success::class.java

    /**
     * Returns the payload of either branch untyped; check isSuccessful first to tell which.
     */
    fun value(): Any? = when (this) {
        is Success -> value
        is Fail -> value
    }
}
