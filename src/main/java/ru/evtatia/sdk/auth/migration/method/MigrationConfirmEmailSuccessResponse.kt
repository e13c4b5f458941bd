/*
 * Email-confirmation success outcome, holding the MigrationProcess that Gson maps from the JSON
 * "process" key.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.migration.model.MigrationProcess

internal data class MigrationConfirmEmailSuccessResponse(
    @SerializedName("process") val process: MigrationProcess
) : MigrationConfirmEmailResponse()
