/*
 * Email-confirmation error outcome, whose ProcessError is read from JSON "error" and is declared
 * var, so it can be reassigned after parsing.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class MigrationConfirmEmailErrorResponse(
    @SerializedName("error") var error: ProcessError
) : MigrationConfirmEmailResponse()
