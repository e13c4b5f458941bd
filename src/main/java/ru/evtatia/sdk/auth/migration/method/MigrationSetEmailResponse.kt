/*
 * Sealed result of the set-email step, with success and error subclasses; Gson parses it through
 * MigrationSetEmailResponseDeserializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.migration.deserializer.MigrationSetEmailResponseDeserializer

@JsonAdapter(value = MigrationSetEmailResponseDeserializer::class)
sealed class MigrationSetEmailResponse
