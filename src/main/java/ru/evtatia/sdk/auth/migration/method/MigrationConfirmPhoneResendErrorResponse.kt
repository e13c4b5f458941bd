/*
 * Error outcome of resending the phone confirmation, holding the ProcessError that Gson reads from
 * the JSON "error" key.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class MigrationConfirmPhoneResendErrorResponse(
    @SerializedName("error") val error: ProcessError
) : MigrationConfirmPhoneResendResponse()
