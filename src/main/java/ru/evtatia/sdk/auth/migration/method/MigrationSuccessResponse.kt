package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.migration.model.MigrationProcess

/** Success form: the process to continue with. */
internal data class MigrationSuccessResponse(
    @SerializedName("process") val process: MigrationProcess
) : MigrationResponse()
