/*
 * Gives each of five password-recovery calls its own deserializer: confirming the email, resending
 * the email code, confirming the phone, resending the phone code and entering the phone. Every
 * class only passes its error class, then its success class, to the shared
 * ErrorOrSuccessDeserializer. Each is typed by that call's response base class.
 */
package ru.evtatia.sdk.auth.passwordRecovery.deserializer

import ru.evtatia.sdk.auth.deserializer.ErrorOrSuccessDeserializer
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmEmailResendErrorResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmEmailResendResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmEmailResendSuccessResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmEmailResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmEmailSuccessResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmPhoneResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryEnterPhoneErrorResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryEnterPhoneResponse
import ru.evtatia.sdk.auth.passwordRecovery.method.PasswordRecoveryEnterPhoneSuccessResponse

/*
 * The answers of this API's methods: each is its error form when the JSON has an "error" key,
 * else its success form.
 */

internal class ConfirmEmailDeserializer : ErrorOrSuccessDeserializer<PasswordRecoveryConfirmEmailResponse>(
    PasswordRecoveryConfirmEmailErrorResponse::class.java,
    PasswordRecoveryConfirmEmailSuccessResponse::class.java,
)

/**
 * The resend answer has its own error and success classes, separate from those used for confirming
 * the email.
 */
internal class ConfirmEmailResendDeserializer : ErrorOrSuccessDeserializer<PasswordRecoveryConfirmEmailResendResponse>(
    PasswordRecoveryConfirmEmailResendErrorResponse::class.java,
    PasswordRecoveryConfirmEmailResendSuccessResponse::class.java,
)

/**
 * Same pairing for confirming the phone: the error class first, the success class second.
 */
internal class ConfirmPhoneDeserializer : ErrorOrSuccessDeserializer<PasswordRecoveryConfirmPhoneResponse>(
    PasswordRecoveryConfirmPhoneErrorResponse::class.java,
    PasswordRecoveryConfirmPhoneSuccessResponse::class.java,
)

/**
 * Resending the phone code likewise keeps its classes apart from those of the confirm call.
 */
internal class ConfirmPhoneResendDeserializer : ErrorOrSuccessDeserializer<PasswordRecoveryConfirmPhoneResendResponse>(
    PasswordRecoveryConfirmPhoneResendErrorResponse::class.java,
    PasswordRecoveryConfirmPhoneResendSuccessResponse::class.java,
)

/**
 * On success the answer holds a PasswordRecoveryProcess, whose fields are id, expireAt and
 * addToBackStack.
 */
internal class EnterPhoneDeserializer : ErrorOrSuccessDeserializer<PasswordRecoveryEnterPhoneResponse>(
    PasswordRecoveryEnterPhoneErrorResponse::class.java,
    PasswordRecoveryEnterPhoneSuccessResponse::class.java,
)
