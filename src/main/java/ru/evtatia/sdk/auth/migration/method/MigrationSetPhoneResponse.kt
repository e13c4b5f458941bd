/*
 * Sealed result of the set-phone step, with success and error subclasses; Gson parses it through
 * MigrationSetPhoneResponseDeserializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.migration.deserializer.MigrationSetPhoneResponseDeserializer

@JsonAdapter(value = MigrationSetPhoneResponseDeserializer::class)
sealed class MigrationSetPhoneResponse
