/*
 * Sealed root of set-email replies, where SetEmailDeserializer decides which subclass a body
 * becomes.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.enrollment.deserializer.SetEmailDeserializer

@JsonAdapter(SetEmailDeserializer::class)
sealed class EnrollmentSetEmailResponse
