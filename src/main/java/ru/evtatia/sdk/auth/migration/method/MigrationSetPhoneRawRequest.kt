/*
 * Set-phone request that carries the number and its country code as separate strings, with the
 * inherited type fixed to RAW.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.migration.model.InputType

internal data class MigrationSetPhoneRawRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("countryCode") val countryCode: String
) : MigrationSetPhoneRequest(InputType.RAW)
