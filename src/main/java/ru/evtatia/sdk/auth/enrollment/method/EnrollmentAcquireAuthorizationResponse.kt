/*
 * Sealed base of the acquire-authorization responses; @JsonAdapter makes Gson parse it with the
 * named deserializer.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter

import ru.evtatia.sdk.auth.enrollment.deserializer.EnrollmentAcquireAuthorizationResponseDeserializer

@JsonAdapter(EnrollmentAcquireAuthorizationResponseDeserializer::class)
sealed class EnrollmentAcquireAuthorizationResponse
