/*
 * Sealed root of phone-resend results, whose @JsonAdapter makes Gson decode it with
 * MigrationConfirmPhoneResendResponseDeserializer.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.migration.deserializer.MigrationConfirmPhoneResendResponseDeserializer

@JsonAdapter(MigrationConfirmPhoneResendResponseDeserializer::class)
internal sealed class MigrationConfirmPhoneResendResponse
