/*
 * Sealed base of the confirm-email responses, which Gson parses through ConfirmEmailDeserializer.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter

import ru.evtatia.sdk.auth.enrollment.deserializer.ConfirmEmailDeserializer

@JsonAdapter(ConfirmEmailDeserializer::class)
sealed class EnrollmentConfirmEmailResponse
