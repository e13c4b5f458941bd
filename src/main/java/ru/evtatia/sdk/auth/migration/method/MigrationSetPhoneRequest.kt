/*
 * Base of set-phone requests: each subclass fixes an InputType, such as RAW or SUGGESTION, and
 * Gson writes all of them through MigrationSetPhoneRequestSerializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.migration.model.InputType
import ru.evtatia.sdk.auth.migration.serializer.MigrationSetPhoneRequestSerializer

@JsonAdapter(value = MigrationSetPhoneRequestSerializer::class)
sealed class MigrationSetPhoneRequest(
    @SerializedName("type") val type: InputType
)
