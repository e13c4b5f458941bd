/*
 * Error outcome of the acquire-authorization migration call, holding the ProcessError that Gson
 * reads from the JSON "error" key.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class MigrationAcquireAuthorizationErrorResponse(
    @SerializedName("error") val error: ProcessError
) : MigrationAcquireAuthorizationResponse()
