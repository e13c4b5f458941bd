/*
 * Holds a failed confirm-phone resend result, mapping the JSON "error" field to a ProcessError as
 * one resend response variant.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class PasswordRecoveryConfirmPhoneResendErrorResponse(@SerializedName("error") val error: ProcessError) :
    PasswordRecoveryConfirmPhoneResendResponse()
