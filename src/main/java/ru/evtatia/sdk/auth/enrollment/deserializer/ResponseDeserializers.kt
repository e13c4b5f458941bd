/*
 * Binds each enrollment method's sealed answer type to a deserializer that chooses between that
 * type's two subtypes. Each class only passes a pair of Class objects to
 * ErrorOrSuccessDeserializer, the error subtype first and the success subtype second, and has no
 * body or state of its own. A response type names its deserializer through Gson's @JsonAdapter, as
 * EnrollmentAcceptTermsResponse does with AcceptTermsDeserializer, and Gson then creates the
 * deserializer itself; none of these classes takes a constructor parameter. A new method's answer
 * needs its own class here, with its error and success pair in the same order.
 */
package ru.evtatia.sdk.auth.enrollment.deserializer

import ru.evtatia.sdk.auth.deserializer.ErrorOrSuccessDeserializer
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentAcceptTermsErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentAcceptTermsResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentAcceptTermsSuccessResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentAcquireAuthorizationErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentAcquireAuthorizationResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentAcquireAuthorizationSuccessResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailResendErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailResendResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailResendSuccessResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmEmailSuccessResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetEmailErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetEmailResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetEmailSuccessResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPasswordErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPasswordResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPasswordSuccessResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPhoneErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPhoneResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSetPhoneSuccessResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueErrorResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueResponse
import ru.evtatia.sdk.auth.enrollment.method.EnrollmentSuggestAccountContinueSuccessResponse

/*
 * The answers of this API's methods: each is its error form when the JSON has an "error" key,
 * else its success form.
 */

internal class ConfirmEmailDeserializer : ErrorOrSuccessDeserializer<EnrollmentConfirmEmailResponse>(
    EnrollmentConfirmEmailErrorResponse::class.java,
    EnrollmentConfirmEmailSuccessResponse::class.java,
)

/**
 * The resend answer is a sealed type of its own, separate from EnrollmentConfirmEmailResponse, so
 * it has its own deserializer and its own subtype pair.
 */
internal class ConfirmEmailResendDeserializer : ErrorOrSuccessDeserializer<EnrollmentConfirmEmailResendResponse>(
    EnrollmentConfirmEmailResendErrorResponse::class.java,
    EnrollmentConfirmEmailResendSuccessResponse::class.java,
)

/**
 * Phone confirmation mirrors the email one: the confirm answer and the resend answer each have
 * their own deserializer.
 */
internal class ConfirmPhoneDeserializer : ErrorOrSuccessDeserializer<EnrollmentConfirmPhoneResponse>(
    EnrollmentConfirmPhoneErrorResponse::class.java,
    EnrollmentConfirmPhoneSuccessResponse::class.java,
)

/**
 * Reads the answer to resending the phone confirmation into its error or success subtype.
 */
internal class ConfirmPhoneResendDeserializer : ErrorOrSuccessDeserializer<EnrollmentConfirmPhoneResendResponse>(
    EnrollmentConfirmPhoneResendErrorResponse::class.java,
    EnrollmentConfirmPhoneResendSuccessResponse::class.java,
)

/**
 * Reads EnrollmentAcquireAuthorizationResponse into its error or success subtype.
 */
internal class EnrollmentAcquireAuthorizationResponseDeserializer : ErrorOrSuccessDeserializer<EnrollmentAcquireAuthorizationResponse>(
    EnrollmentAcquireAuthorizationErrorResponse::class.java,
    EnrollmentAcquireAuthorizationSuccessResponse::class.java,
)

/**
 * Answer to setting the email; like the others, swapping the two arguments would read an error
 * answer as the success type.
 */
internal class SetEmailDeserializer : ErrorOrSuccessDeserializer<EnrollmentSetEmailResponse>(
    EnrollmentSetEmailErrorResponse::class.java,
    EnrollmentSetEmailSuccessResponse::class.java,
)

/**
 * Reads the answer to setting the password into its error or success subtype.
 */
internal class SetPasswordDeserializer : ErrorOrSuccessDeserializer<EnrollmentSetPasswordResponse>(
    EnrollmentSetPasswordErrorResponse::class.java,
    EnrollmentSetPasswordSuccessResponse::class.java,
)

/**
 * Reads the answer to setting the phone into its error or success subtype.
 */
internal class SetPhoneResponseDeserializer : ErrorOrSuccessDeserializer<EnrollmentSetPhoneResponse>(
    EnrollmentSetPhoneErrorResponse::class.java,
    EnrollmentSetPhoneSuccessResponse::class.java,
)

/**
 * Reads EnrollmentSuggestAccountContinueResponse into its error or success subtype.
 */
internal class SuggestAccountContinueResponseDeserializer : ErrorOrSuccessDeserializer<EnrollmentSuggestAccountContinueResponse>(
    EnrollmentSuggestAccountContinueErrorResponse::class.java,
    EnrollmentSuggestAccountContinueSuccessResponse::class.java,
)

internal class AcceptTermsDeserializer : ErrorOrSuccessDeserializer<EnrollmentAcceptTermsResponse>(
    EnrollmentAcceptTermsErrorResponse::class.java,
    EnrollmentAcceptTermsSuccessResponse::class.java,
)
