/*
 * Sealed base of the forgot-confirmation replies, and its @JsonAdapter sends every Gson read
 * through ConfirmPhoneForgotResponseDeserializer.
 */
package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.JsonAdapter

import ru.evtatia.sdk.auth.account.phoneChange.deserializer.ConfirmPhoneForgotResponseDeserializer

@JsonAdapter(ConfirmPhoneForgotResponseDeserializer::class)
sealed class PhoneChangeConfirmPhoneForgotResponse
