package ru.evtatia.sdk.auth.migration.method

import h9.b_2
import ru.evtatia.sdk.auth.migration.model.MigrationProcess

/**
 * Success branch of phone-code resend; holds the updated migration process.
 */
internal data class MigrationConfirmPhoneResendSuccessResponse(
    @b_2("process") val process: MigrationProcess
) : MigrationConfirmPhoneResendResponse()
