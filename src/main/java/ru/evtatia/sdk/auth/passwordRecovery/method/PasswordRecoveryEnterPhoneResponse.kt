/*
 * Base type for enter-phone results; its JsonAdapter annotation makes Gson parse it through
 * EnterPhoneDeserializer instead of reflection.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.passwordRecovery.deserializer.EnterPhoneDeserializer

@JsonAdapter(EnterPhoneDeserializer::class)
internal sealed class PasswordRecoveryEnterPhoneResponse
