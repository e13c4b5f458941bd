/*
 * Base of the migration request hierarchy: each subclass passes its Type to the constructor, and
 * Gson writes any of them through MigrationRequestSerializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.migration.serializer.MigrationRequestSerializer

@JsonAdapter(value = MigrationRequestSerializer::class)
sealed class MigrationRequest(
    @SerializedName("type") val type: Type
) {
    /**
     * Gson's enum handling writes each constant by its SerializedName, so LOGIN becomes "Login".
     */
    enum class Type {

        @SerializedName("Login")
        LOGIN,

        @SerializedName("Enrollment")
        ENROLLMENT,

        @SerializedName("Soft")
        SOFT
    }
}
