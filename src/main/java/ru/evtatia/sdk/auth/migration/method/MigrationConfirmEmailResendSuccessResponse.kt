/*
 * Success outcome of resending the email confirmation, carrying the MigrationProcess that Gson
 * maps from the JSON "process" key.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.migration.model.MigrationProcess

internal data class MigrationConfirmEmailResendSuccessResponse(
    @SerializedName("process") val process: MigrationProcess
) : MigrationConfirmEmailResendResponse()
