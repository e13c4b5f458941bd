/*
 * Error outcome of resending the email confirmation, holding the ProcessError that Gson reads from
 * the JSON "error" key.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class MigrationConfirmEmailResendErrorResponse(
    @SerializedName("error") val error: ProcessError
) : MigrationConfirmEmailResendResponse()
