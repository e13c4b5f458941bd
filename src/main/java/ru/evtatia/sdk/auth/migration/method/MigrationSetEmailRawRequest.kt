/*
 * Set-email request that carries a literal address under "value", with the inherited type fixed to
 * RAW.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.migration.model.InputType

internal data class MigrationSetEmailRawRequest(
    @SerializedName("value") val value: String
) : MigrationSetEmailRequest(InputType.RAW)
