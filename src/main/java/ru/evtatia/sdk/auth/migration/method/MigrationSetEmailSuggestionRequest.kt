/*
 * Set-email request that names a suggestion by its id, with the inherited type fixed to
 * SUGGESTION.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.migration.model.InputType

internal data class MigrationSetEmailSuggestionRequest(
    @SerializedName("id") val id: String
) : MigrationSetEmailRequest(InputType.SUGGESTION)
