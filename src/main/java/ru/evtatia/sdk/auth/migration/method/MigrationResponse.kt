/*
 * Sealed root of migration responses; Gson hands their JSON parsing to
 * MigrationResponseDeserializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.migration.deserializer.MigrationResponseDeserializer

@JsonAdapter(value = MigrationResponseDeserializer::class)
sealed class MigrationResponse
