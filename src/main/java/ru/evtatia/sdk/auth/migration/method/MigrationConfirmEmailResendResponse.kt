package ru.evtatia.sdk.auth.migration.method

import h9.a_2
import ru.evtatia.sdk.auth.migration.deserializer.MigrationConfirmEmailResendResponseDeserializer

/**
 * Sealed: a resend result is either the success or the error subclass.
 */
@a_2(MigrationConfirmEmailResendResponseDeserializer::class)
internal sealed class MigrationConfirmEmailResendResponse
