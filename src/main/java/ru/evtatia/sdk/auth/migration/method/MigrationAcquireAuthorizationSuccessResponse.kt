package ru.evtatia.sdk.auth.migration.method

import h9.b_2
import ru.evtatia.sdk.auth.migration.model.MigrationProcess

/**
 * Success branch of acquire-authorization; holds the migration process to continue with.
 */
internal data class MigrationAcquireAuthorizationSuccessResponse(
    @b_2("process") val process: MigrationProcess
) : MigrationAcquireAuthorizationResponse()
