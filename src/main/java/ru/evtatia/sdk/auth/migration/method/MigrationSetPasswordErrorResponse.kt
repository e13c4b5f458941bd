/*
 * Failure variant of the set-password response, wrapping the ProcessError read from the JSON
 * "error" key.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class MigrationSetPasswordErrorResponse(
    @SerializedName("error") val error: ProcessError
) : MigrationSetPasswordResponse()
