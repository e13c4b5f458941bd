/*
 * Holds a failed confirm-phone result, mapping the JSON "error" field to a ProcessError as one
 * confirm-phone response variant.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class PasswordRecoveryConfirmPhoneErrorResponse(@SerializedName("error") val error: ProcessError) :
    PasswordRecoveryConfirmPhoneResponse()
