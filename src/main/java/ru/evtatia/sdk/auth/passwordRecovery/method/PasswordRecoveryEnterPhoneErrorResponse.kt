/*
 * Holds a failed enter-phone result, mapping the JSON "error" field to a ProcessError as one
 * enter-phone response variant.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class PasswordRecoveryEnterPhoneErrorResponse(
    @SerializedName("error") val error: ProcessError
) : PasswordRecoveryEnterPhoneResponse()
