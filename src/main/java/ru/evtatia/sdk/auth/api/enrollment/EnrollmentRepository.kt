/*
 * Declares the enrollment steps for callers that want a Result rather than a raw HTTP response.
 * Unlike the Retrofit service, no method here takes the Authorization header, so an implementation
 * has to supply that header on its own. Every method except enrollment takes the process id, so
 * enrollment has to run first to obtain one.
 */
package ru.evtatia.sdk.auth.api.enrollment

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentAcceptTermsResponse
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

/** The steps of the enrollment process, each answered as a [Result]. */
internal interface EnrollmentRepository {
    /**
     * Like every method here, it answers Success or Fail, the two cases the business logic matches
     * on a Result.
     */
    suspend fun acceptTerms(processId: String): Result<EnrollmentAcceptTermsResponse>
    /**
     * The processId must be the one the enrollment call produced. Any other id is sent to the
     * server unchanged.
     */
    suspend fun acquireAuthorization(processId: String): Result<EnrollmentAcquireAuthorizationResponse>
    /**
     * The request is passed through to the matching HTTP step together with the same process id.
     */
    suspend fun confirmEmail(processId: String, request: EnrollmentConfirmEmailRequest): Result<EnrollmentConfirmEmailResponse>
    /**
     * The resend steps take no request, only the id.
     */
    suspend fun confirmEmailResend(processId: String): Result<EnrollmentConfirmEmailResendResponse>
    suspend fun confirmPhone(processId: String, request: EnrollmentConfirmPhoneRequest): Result<EnrollmentConfirmPhoneResponse>
    suspend fun confirmPhoneResend(processId: String): Result<EnrollmentConfirmPhoneResendResponse>
    /**
     * The only method without a processId, since it opens the process that all the other methods
     * refer to.
     */
    suspend fun enrollment(request: EnrollmentRequest): Result<EnrollmentResponse>
    suspend fun setEmail(processId: String, request: EnrollmentSetEmailRequest): Result<EnrollmentSetEmailResponse>
    suspend fun setPassword(processId: String, request: EnrollmentSetPasswordRequest): Result<EnrollmentSetPasswordResponse>
    suspend fun setPhone(processId: String, request: EnrollmentSetPhoneRequest): Result<EnrollmentSetPhoneResponse>
    /**
     * The name differs from the HTTP path suggest-account-continue, so search by the answer type
     * when tracing a call.
     */
    suspend fun suggestAccount(processId: String): Result<EnrollmentSuggestAccountContinueResponse>
}
