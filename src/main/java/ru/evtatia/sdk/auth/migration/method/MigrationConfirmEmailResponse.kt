/*
 * Sealed root of email-confirmation results, whose @JsonAdapter routes Gson decoding to
 * MigrationConfirmEmailResponseDeserializer to choose the subclass.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.migration.deserializer.MigrationConfirmEmailResponseDeserializer

@JsonAdapter(MigrationConfirmEmailResponseDeserializer::class)
internal sealed class MigrationConfirmEmailResponse
