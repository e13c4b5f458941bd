/*
 * Base type for confirm-phone resend results; its JsonAdapter annotation makes Gson parse it
 * through ConfirmPhoneResendDeserializer instead of reflection.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.passwordRecovery.deserializer.ConfirmPhoneResendDeserializer

@JsonAdapter(ConfirmPhoneResendDeserializer::class)
internal sealed class PasswordRecoveryConfirmPhoneResendResponse
