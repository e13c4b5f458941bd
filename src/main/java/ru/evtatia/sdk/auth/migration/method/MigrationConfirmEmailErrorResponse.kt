package ru.evtatia.sdk.auth.migration.method

import h9.b_2
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Unlike its sibling responses, error here is a var and can be reassigned.
 */
internal data class MigrationConfirmEmailErrorResponse(
    @b_2("error") var error: ProcessError
) : MigrationConfirmEmailResponse()
