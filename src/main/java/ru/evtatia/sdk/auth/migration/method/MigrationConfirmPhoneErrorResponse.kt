package ru.evtatia.sdk.auth.migration.method

import h9.b_2
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Failure branch of phone confirmation; carries the process error, no process.
 */
internal data class MigrationConfirmPhoneErrorResponse(
    @b_2("error") val error: ProcessError
) : MigrationConfirmPhoneResponse()
