/*
 * Sealed root of set-password replies, where SetPasswordDeserializer decides which subclass a JSON
 * body becomes.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.enrollment.deserializer.SetPasswordDeserializer

@JsonAdapter(SetPasswordDeserializer::class)
sealed class EnrollmentSetPasswordResponse
