/*
 * Turns everything a network call can produce into a Result: thrown exceptions, successful bodies
 * and JSON error bodies each end up as Success or a Failure. Callers run the request inside
 * execute, which catches exceptions, and convert the retrofit Response with parseResponse. Both
 * paths end in one of the two toFailure mappings.
 */
package ru.evtatia.sdk.auth

import retrofit2.Response
import ru.evtatia.sdk.auth.model.ErrorResponse
import ru.evtatia.sdk.auth.model.Failure
import ru.evtatia.sdk.auth.model.IllegalParametersErrorResponse
import ru.evtatia.sdk.auth.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.model.InvalidTokenErrorResponse
import ru.evtatia.sdk.auth.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.model.RulesViolationErrorResponse
import ru.evtatia.sdk.auth.model.RulesViolationFailure
import ru.evtatia.sdk.auth.model.TechnicalErrorResponse
import ru.evtatia.sdk.auth.model.TechnicalFailure
import ru.evtatia.sdk.auth.model.UpdateRequireFailure
import ru.evtatia.sdk.auth.model.toRuleViolationType
import ru.evtatia.sdk.signInApi.error.InvalidTokenException
import ru.evtatia.sdk.signInApi.error.PermissionErrorException
import ru.evtatia.sdk.signInApi.error.ProcessingRequestException
import ru.evtatia.sdk.signInApi.error.RuleViolationException
import ru.evtatia.sdk.signInApi.error.TechnicalErrorException
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Any Exception thrown by block becomes Result.Fail through toFailure instead of propagating;
 * Throwables that are not Exceptions are not caught here.
 */
internal suspend fun <T : Any> execute(block: suspend () -> Result<T>): Result<T> {
    return try {
        block()
    } catch (e: Exception) {
        Result.Fail(e.toFailure())
    }
}

internal fun <T : Any> Response<T>.parseResponse(): Result<T> {
    return try {
        if (isSuccessful) {
            val body = body()
            // A successful status with no body counts as a technical failure, because Success
            // needs a non-null value.
            if (body == null) {
                Result.Fail(TechnicalFailure())
            } else {
                Result.Success(body)
            }
        } else {
            val rawErrorResponse = errorBody()?.string()
            // A non-2xx response without an error body carries no detail, so it also maps to a
            // plain technical failure.
            if (rawErrorResponse == null) {
                Result.Fail(TechnicalFailure())
            } else {
                // The registered ErrorResponseDeserializer picks the concrete ErrorResponse
                // subtype; malformed JSON throws and is handled by the catch below.
                val errorResponse: ErrorResponse = gson.fromJson(rawErrorResponse, ErrorResponse::class.java)
                Result.Fail(errorResponse.toFailure())
            }
        }
    } catch (e: Exception) {
        Result.Fail(e.toFailure())
    }
}

/**
 * SocketTimeoutException is itself an InterruptedIOException, and all four network types map to
 * NetworkConnectionFailure carrying the exception message; any exception not listed falls back to
 * TechnicalFailure.
 */
internal fun Exception.toFailure(): Failure {
    return when (this) {
        is SocketException, is SocketTimeoutException, is InterruptedIOException, is UnknownHostException -> {
            NetworkConnectionFailure(message)
        }
        is UpdateRequiredException -> UpdateRequireFailure
        is ProcessingRequestException -> ProcessingRequestFailure(retryAfter)
        is PermissionErrorException, is InvalidTokenException -> InvalidTokenFailure
        is TechnicalErrorException -> TechnicalFailure()
        is RuleViolationException -> RulesViolationFailure(rule.toRuleViolationType())
        else -> TechnicalFailure()
    }
}

/**
 * Covers every ErrorResponse subtype without an else; a rules-violation response with a null rule
 * degrades to TechnicalFailure, while a technical response keeps its retryAfter.
 */
internal fun ErrorResponse.toFailure(): Failure {
    return when (this) {
        is TechnicalErrorResponse -> TechnicalFailure(retryAfter)
        is IllegalParametersErrorResponse -> IllegalParametersFailure(parameterNames)
        is InvalidTokenErrorResponse -> InvalidTokenFailure
        is RulesViolationErrorResponse -> rule?.let { RulesViolationFailure(it) } ?: TechnicalFailure()
    }
}
