/*
 * Holds a successful confirm-phone resend result, carrying the PasswordRecoveryProcess read from
 * the JSON "process" field as one resend response variant.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcess

internal data class PasswordRecoveryConfirmPhoneResendSuccessResponse(@SerializedName("process") val process: PasswordRecoveryProcess) :
    PasswordRecoveryConfirmPhoneResendResponse()
