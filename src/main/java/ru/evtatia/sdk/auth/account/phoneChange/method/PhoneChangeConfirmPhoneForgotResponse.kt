package ru.evtatia.sdk.auth.account.phoneChange.method

import h9.a_2

import ru.evtatia.sdk.auth.account.phoneChange.deserializer.ConfirmPhoneForgotResponseDeserializer

/**
 * The annotation routes parsing through the deserializer, since a sealed class cannot be
 * instantiated directly.
 */
@a_2(ConfirmPhoneForgotResponseDeserializer::class)
sealed class PhoneChangeConfirmPhoneForgotResponse
