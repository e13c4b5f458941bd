package ru.evtatia.sdk.auth.migration.method

import h9.b_2
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Failure branch of acquire-authorization; carries the process error instead of a process.
 */
internal data class MigrationAcquireAuthorizationErrorResponse(
    @b_2("error") val error: ProcessError
) : MigrationAcquireAuthorizationResponse()
