package ru.evtatia.sdk.auth.migration.method

import h9.a_2
import ru.evtatia.sdk.auth.migration.deserializer.MigrationConfirmEmailResponseDeserializer

/**
 * Sealed: an email confirmation result is either success or error.
 */
@a_2(MigrationConfirmEmailResponseDeserializer::class)
internal sealed class MigrationConfirmEmailResponse
