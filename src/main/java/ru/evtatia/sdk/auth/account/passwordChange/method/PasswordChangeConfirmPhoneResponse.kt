/*
 * Gson builds this sealed response type through ConfirmPhoneResponseDeserializer, named by
 * @JsonAdapter, rather than by mapping fields reflectively.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.account.passwordChange.deserializer.ConfirmPhoneResponseDeserializer

@JsonAdapter(ConfirmPhoneResponseDeserializer::class)
sealed class PasswordChangeConfirmPhoneResponse
