package ru.evtatia.sdk.auth.migration.method

import h9.b_2
import ru.evtatia.sdk.auth.migration.model.MigrationProcess

/**
 * Success branch of phone confirmation; holds the migration process to continue.
 */
internal data class MigrationConfirmPhoneSuccessResponse(
    @b_2("process") val process: MigrationProcess
) : MigrationConfirmPhoneResponse()
