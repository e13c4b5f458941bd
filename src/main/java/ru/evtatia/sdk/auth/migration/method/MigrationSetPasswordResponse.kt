/*
 * Sealed result of the set-password step, with success and error subclasses; Gson parses it
 * through MigrationSetPasswordResponseDeserializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.migration.deserializer.MigrationSetPasswordResponseDeserializer

@JsonAdapter(value = MigrationSetPasswordResponseDeserializer::class)
sealed class MigrationSetPasswordResponse
