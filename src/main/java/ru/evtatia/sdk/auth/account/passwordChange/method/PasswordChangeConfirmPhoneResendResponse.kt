/*
 * Gson builds this sealed response type through ConfirmPhoneResendResponseDeserializer, named by
 * @JsonAdapter, rather than by mapping fields reflectively.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.account.passwordChange.deserializer.ConfirmPhoneResendResponseDeserializer

@JsonAdapter(ConfirmPhoneResendResponseDeserializer::class)
sealed class PasswordChangeConfirmPhoneResendResponse
