package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

/** Error form, read from the "error" field. */
internal data class MigrationErrorResponse(
    @SerializedName("error") val error: ProcessError
) : MigrationResponse()
