/*
 * Declares the enrollment HTTP calls as Retrofit suspend functions. Each one is a POST that
 * returns the raw Response, so a non-2xx answer comes back with its errorBody instead of being
 * thrown. No state lives here. The header value and, after the first call, the process id are
 * passed in on every call, so the caller has to keep both between steps. Six of the eleven calls
 * carry a JSON body; the rest send only the path.
 */
package ru.evtatia.sdk.auth.api.enrollment

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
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

/**
 * Retrofit service of the enrollment process: [enrollment] starts it, every other step is a path
 * under the process id it returned. Each call takes the full Authorization header value, as the
 * social account API does.
 */
internal interface EnrollmentApi {

    /**
     * The only call without a path placeholder. Its body is written by whatever converter the
     * Retrofit instance was built with. The body of a Response is non-null only for a 2xx status.
     */
    @POST("enrollment")
    suspend fun enrollment(
        @Header("Authorization") authorizationHeader: String,
        @Body request: EnrollmentRequest,
    ): Response<EnrollmentResponse>

    @POST("enrollment/{processId}/accept-terms")
    suspend fun acceptTerms(
        @Header("Authorization") authorizationHeader: String,
        @Path("processId") processId: String,
    ): Response<EnrollmentAcceptTermsResponse>

    /**
     * Same shape as acceptTerms. Only the path and the answer type differ, so a mistyped path
     * would still compile and fail only on the server.
     */
    @POST("enrollment/{processId}/acquire-authorization")
    suspend fun acquireAuthorization(
        @Header("Authorization") authorizationHeader: String,
        @Path("processId") processId: String,
    ): Response<EnrollmentAcquireAuthorizationResponse>

    @POST("enrollment/{processId}/confirm-email")
    suspend fun confirmEmail(
        @Header("Authorization") authorizationHeader: String,
        @Path("processId") processId: String,
        @Body request: EnrollmentConfirmEmailRequest,
    ): Response<EnrollmentConfirmEmailResponse>

    /**
     * Asks for the email code again with no body. A refusal comes back as an error answer in the
     * Response, not as an exception.
     */
    @POST("enrollment/{processId}/confirm-email-resend")
    suspend fun confirmEmailResend(
        @Header("Authorization") authorizationHeader: String,
        @Path("processId") processId: String,
    ): Response<EnrollmentConfirmEmailResendResponse>

    /**
     * Phone counterpart of confirmEmail. The request body carries the code, and the answer type is
     * separate from the email one.
     */
    @POST("enrollment/{processId}/confirm-phone")
    suspend fun confirmPhone(
        @Header("Authorization") authorizationHeader: String,
        @Path("processId") processId: String,
        @Body request: EnrollmentConfirmPhoneRequest,
    ): Response<EnrollmentConfirmPhoneResponse>

    /**
     * Resend for the phone code, bodyless like confirmEmailResend.
     */
    @POST("enrollment/{processId}/confirm-phone-resend")
    suspend fun confirmPhoneResend(
        @Header("Authorization") authorizationHeader: String,
        @Path("processId") processId: String,
    ): Response<EnrollmentConfirmPhoneResendResponse>

    /**
     * Sends the email to be used by the process. Confirming it is the separate confirm-email call.
     */
    @POST("enrollment/{processId}/set-email")
    suspend fun setEmail(
        @Header("Authorization") authorizationHeader: String,
        @Path("processId") processId: String,
        @Body request: EnrollmentSetEmailRequest,
    ): Response<EnrollmentSetEmailResponse>

    /**
     * The password travels only in the JSON body, never in the path.
     */
    @POST("enrollment/{processId}/set-password")
    suspend fun setPassword(
        @Header("Authorization") authorizationHeader: String,
        @Path("processId") processId: String,
        @Body request: EnrollmentSetPasswordRequest,
    ): Response<EnrollmentSetPasswordResponse>

    /**
     * Sends the phone to be used by the process, with the same header and path rules as the other
     * steps.
     */
    @POST("enrollment/{processId}/set-phone")
    suspend fun setPhone(
        @Header("Authorization") authorizationHeader: String,
        @Path("processId") processId: String,
        @Body request: EnrollmentSetPhoneRequest,
    ): Response<EnrollmentSetPhoneResponse>

    /**
     * The path ends in suggest-account-continue. The repository names the matching method
     * suggestAccount.
     */
    @POST("enrollment/{processId}/suggest-account-continue")
    suspend fun suggestAccountContinue(
        @Header("Authorization") authorizationHeader: String,
        @Path("processId") processId: String,
    ): Response<EnrollmentSuggestAccountContinueResponse>
}
