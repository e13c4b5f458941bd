/*
 * Sealed root of phone-confirmation results, whose @JsonAdapter makes Gson delegate decoding to
 * MigrationConfrimPhoneResponseDeserializer to pick the subclass.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.migration.deserializer.MigrationConfrimPhoneResponseDeserializer

@JsonAdapter(MigrationConfrimPhoneResponseDeserializer::class)
internal sealed class MigrationConfirmPhoneResponse
