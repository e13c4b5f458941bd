/*
 * Success variant of the set-phone response, carrying the MigrationProcess read from the JSON
 * "process" key.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.migration.model.MigrationProcess

internal data class MigrationSetPhoneSuccessResponse(
    @SerializedName("process") val process: MigrationProcess
) : MigrationSetPhoneResponse()
