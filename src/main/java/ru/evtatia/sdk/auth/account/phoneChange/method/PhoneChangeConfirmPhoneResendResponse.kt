/*
 * Sealed base of the resend replies, and its @JsonAdapter routes every Gson read through
 * ConfirmPhoneResendResponseDeserializer.
 */
package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.JsonAdapter

import ru.evtatia.sdk.auth.account.phoneChange.deserializer.ConfirmPhoneResendResponseDeserializer

@JsonAdapter(ConfirmPhoneResendResponseDeserializer::class)
sealed class PhoneChangeConfirmPhoneResendResponse
