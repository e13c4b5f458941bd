/*
 * Gives one deserializer for each answer of the password change confirmation methods: email and
 * phone, each in a plain, a resend and a forgot variant. Each class only names the error and
 * success classes of its sealed answer type and leaves the reading to ErrorOrSuccessDeserializer.
 * The error class is passed first and the success class second in every one of them. A new answer
 * type needs its own subclass with its two classes in that same order.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailForgotErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailForgotResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailForgotSuccessResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailResendErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailResendResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailResendSuccessResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailSuccessResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneForgotErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneForgotResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneForgotSuccessResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.deserializer.ErrorOrSuccessDeserializer

/*
 * The answers of this API's methods: each is its error form when the JSON has an "error" key,
 * else its success form.
 */

internal class ConfirmEmailForgotResponseDeserializer : ErrorOrSuccessDeserializer<PasswordChangeConfirmEmailForgotResponse>(
    PasswordChangeConfirmEmailForgotErrorResponse::class.java,
    PasswordChangeConfirmEmailForgotSuccessResponse::class.java,
)

/**
 * Resending the email code: a JSON object with "error" becomes
 * PasswordChangeConfirmEmailResendErrorResponse, and any other object becomes
 * PasswordChangeConfirmEmailResendSuccessResponse.
 */
internal class ConfirmEmailResendResponseDeserializer : ErrorOrSuccessDeserializer<PasswordChangeConfirmEmailResendResponse>(
    PasswordChangeConfirmEmailResendErrorResponse::class.java,
    PasswordChangeConfirmEmailResendSuccessResponse::class.java,
)

/**
 * This is the plain email confirmation answer; its error and success classes are not shared with
 * the resend or forgot variants, so each variant's answer keeps its own type.
 */
internal class ConfirmEmailResponseDeserializer : ErrorOrSuccessDeserializer<PasswordChangeConfirmEmailResponse>(
    PasswordChangeConfirmEmailErrorResponse::class.java,
    PasswordChangeConfirmEmailSuccessResponse::class.java,
)

/**
 * This is the forgot variant of the phone confirmation; its error and success classes are separate
 * from those of the plain phone answer below.
 */
internal class ConfirmPhoneForgotResponseDeserializer : ErrorOrSuccessDeserializer<PasswordChangeConfirmPhoneForgotResponse>(
    PasswordChangeConfirmPhoneForgotErrorResponse::class.java,
    PasswordChangeConfirmPhoneForgotSuccessResponse::class.java,
)

/**
 * Resending the phone code: an object with "error" becomes
 * PasswordChangeConfirmPhoneResendErrorResponse, and any other object becomes
 * PasswordChangeConfirmPhoneResendSuccessResponse.
 */
internal class ConfirmPhoneResendResponseDeserializer : ErrorOrSuccessDeserializer<PasswordChangeConfirmPhoneResendResponse>(
    PasswordChangeConfirmPhoneResendErrorResponse::class.java,
    PasswordChangeConfirmPhoneResendSuccessResponse::class.java,
)

/**
 * For example, {"error": {...}} reads as PasswordChangeConfirmPhoneErrorResponse holding a
 * ProcessError, and {"process": {...}} reads as PasswordChangeConfirmPhoneSuccessResponse holding
 * the ChangePasswordProcess.
 */
internal class ConfirmPhoneResponseDeserializer : ErrorOrSuccessDeserializer<PasswordChangeConfirmPhoneResponse>(
    PasswordChangeConfirmPhoneErrorResponse::class.java,
    PasswordChangeConfirmPhoneSuccessResponse::class.java,
)
