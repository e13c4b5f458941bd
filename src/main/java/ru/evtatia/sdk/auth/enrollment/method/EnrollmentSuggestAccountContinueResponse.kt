package ru.evtatia.sdk.auth.enrollment.method

import h9.JsonAdapter
import ru.evtatia.sdk.auth.enrollment.deserializer.SuggestAccountContinueResponseDeserializer

/**
 * Decoding goes through SuggestAccountContinueResponseDeserializer; adding a subclass means
 * updating it too.
 */
@JsonAdapter(SuggestAccountContinueResponseDeserializer::class)
sealed class EnrollmentSuggestAccountContinueResponse
