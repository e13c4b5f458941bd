/*
 * Sealed base of the confirm-phone responses, which Gson parses through ConfirmPhoneDeserializer.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter

import ru.evtatia.sdk.auth.enrollment.deserializer.ConfirmPhoneDeserializer

@JsonAdapter(ConfirmPhoneDeserializer::class)
sealed class EnrollmentConfirmPhoneResponse
