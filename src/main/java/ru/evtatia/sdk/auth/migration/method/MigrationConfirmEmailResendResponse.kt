/*
 * Sealed root of email-resend results, whose @JsonAdapter makes Gson delegate decoding to
 * MigrationConfirmEmailResendResponseDeserializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.migration.deserializer.MigrationConfirmEmailResendResponseDeserializer

@JsonAdapter(MigrationConfirmEmailResendResponseDeserializer::class)
internal sealed class MigrationConfirmEmailResendResponse
