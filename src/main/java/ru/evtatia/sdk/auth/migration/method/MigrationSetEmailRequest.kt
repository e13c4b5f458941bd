/*
 * Base of set-email requests: each subclass fixes an InputType, such as RAW or SUGGESTION, and
 * Gson writes all of them through MigrationSetEmailRequestSerializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.migration.model.InputType
import ru.evtatia.sdk.auth.migration.serializer.MigrationSetEmailRequestSerializer

@JsonAdapter(value = MigrationSetEmailRequestSerializer::class)
sealed class MigrationSetEmailRequest(
    @SerializedName("type") val type: InputType
)
