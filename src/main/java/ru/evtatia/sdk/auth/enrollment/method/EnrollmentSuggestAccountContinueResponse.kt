/*
 * Sealed root of suggest-account-continue replies, where
 * SuggestAccountContinueResponseDeserializer decides which subclass a JSON body becomes.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.enrollment.deserializer.SuggestAccountContinueResponseDeserializer

@JsonAdapter(SuggestAccountContinueResponseDeserializer::class)
sealed class EnrollmentSuggestAccountContinueResponse
