package ru.evtatia.sdk.auth.migration.method

import h9.a_2
import ru.evtatia.sdk.auth.migration.deserializer.MigrationConfrimPhoneResponseDeserializer

/**
 * Sealed: a phone confirmation result is either the success or error subclass.
 */
@a_2(MigrationConfrimPhoneResponseDeserializer::class)
internal sealed class MigrationConfirmPhoneResponse
