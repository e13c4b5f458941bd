/*
 * Adapts EnrollmentApi to the EnrollmentRepository interface and returns each remote call as a
 * Kotlin Result. Every method takes the same path: read a token from getToken, pass it with the
 * caller's arguments to the matching EnrollmentApi method, convert the response with
 * parseResponse, and run all of this inside execute. The class keeps no state
 * between calls beyond its two constructor dependencies, so it sets no call order of its own.
 */
package ru.evtatia.sdk.auth.api.enrollment

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentAcceptTermsResponse
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentAcquireAuthorizationResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailRequest
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailResendResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneRequest
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentRequest
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetEmailRequest
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetEmailResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPasswordRequest
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPasswordResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPhoneRequest
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPhoneResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueResponse

/**
 * getToken is a function rather than a stored string, and each request calls it again. A token
 * that changes between calls is therefore used on the next call without rebuilding the repository.
 */
internal class EnrollmentRepositoryImpl(
    private val api: EnrollmentApi,
    private val getToken: () -> String
) : EnrollmentRepository {

    /**
     * getToken is called inside the execute block, so reading the token is part of the
     * same wrapped step as the network call rather than happening before it.
     */
    override suspend fun acceptTerms(processId: String): Result<EnrollmentAcceptTermsResponse> =
        execute { api.acceptTerms(getToken(), processId).parseResponse() }

    override suspend fun acquireAuthorization(processId: String): Result<EnrollmentAcquireAuthorizationResponse> =
        execute { api.acquireAuthorization(getToken(), processId).parseResponse() }

    override suspend fun confirmEmail(
        processId: String,
        request: EnrollmentConfirmEmailRequest
    ): Result<EnrollmentConfirmEmailResponse> =
        execute { api.confirmEmail(getToken(), processId, request).parseResponse() }

    /**
     * Resend calls send only the token and processId, with no request body. confirmPhoneResend
     * below works the same way.
     */
    override suspend fun confirmEmailResend(processId: String): Result<EnrollmentConfirmEmailResendResponse> =
        execute { api.confirmEmailResend(getToken(), processId).parseResponse() }

    override suspend fun confirmPhone(
        processId: String,
        request: EnrollmentConfirmPhoneRequest
    ): Result<EnrollmentConfirmPhoneResponse> =
        execute { api.confirmPhone(getToken(), processId, request).parseResponse() }

    override suspend fun confirmPhoneResend(processId: String): Result<EnrollmentConfirmPhoneResendResponse> =
        execute { api.confirmPhoneResend(getToken(), processId).parseResponse() }

    /**
     * This is the only method without a processId: it sends just the token and the request, while
     * every other method passes the caller's processId through unchanged.
     */
    override suspend fun enrollment(request: EnrollmentRequest): Result<EnrollmentResponse> =
        execute { api.enrollment(getToken(), request).parseResponse() }

    /**
     * setEmail, setPassword and setPhone share one shape: token, processId and a typed request in,
     * with a typed response wrapped in Result out.
     */
    override suspend fun setEmail(
        processId: String,
        request: EnrollmentSetEmailRequest
    ): Result<EnrollmentSetEmailResponse> =
        execute { api.setEmail(getToken(), processId, request).parseResponse() }

    override suspend fun setPassword(
        processId: String,
        request: EnrollmentSetPasswordRequest
    ): Result<EnrollmentSetPasswordResponse> =
        execute { api.setPassword(getToken(), processId, request).parseResponse() }

    override suspend fun setPhone(
        processId: String,
        request: EnrollmentSetPhoneRequest
    ): Result<EnrollmentSetPhoneResponse> =
        execute { api.setPhone(getToken(), processId, request).parseResponse() }

    /**
     * The repository method suggestAccount calls api.suggestAccountContinue, so searching for one
     * name will not find the other.
     */
    override suspend fun suggestAccount(processId: String): Result<EnrollmentSuggestAccountContinueResponse> =
        execute { api.suggestAccountContinue(getToken(), processId).parseResponse() }
}
