/*
 * Sealed root of set-phone replies, where SetPhoneResponseDeserializer decides which subclass a
 * JSON body becomes.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.enrollment.deserializer.SetPhoneResponseDeserializer

@JsonAdapter(SetPhoneResponseDeserializer::class)
sealed class EnrollmentSetPhoneResponse
