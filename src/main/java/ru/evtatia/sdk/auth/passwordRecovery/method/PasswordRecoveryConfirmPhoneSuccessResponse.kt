/*
 * Holds a successful confirm-phone result, carrying the PasswordRecoveryProcess read from the JSON
 * "process" field as one confirm-phone response variant.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcess

internal data class PasswordRecoveryConfirmPhoneSuccessResponse(@SerializedName("process") val process: PasswordRecoveryProcess) :
    PasswordRecoveryConfirmPhoneResponse()
