package ru.evtatia.sdk.auth.migration.method

import h9.a_2
import ru.evtatia.sdk.auth.migration.deserializer.MigrationConfirmPhoneResendResponseDeserializer

/**
 * Sealed: a phone-code resend result is either success or error.
 */
@a_2(MigrationConfirmPhoneResendResponseDeserializer::class)
internal sealed class MigrationConfirmPhoneResendResponse
