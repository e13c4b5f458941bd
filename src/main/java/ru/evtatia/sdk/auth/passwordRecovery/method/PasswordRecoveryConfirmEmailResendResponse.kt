/*
 * Base type for confirm-email resend results; its JsonAdapter annotation makes Gson parse it
 * through ConfirmEmailResendDeserializer instead of reflection.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.passwordRecovery.deserializer.ConfirmEmailResendDeserializer

@JsonAdapter(ConfirmEmailResendDeserializer::class)
internal sealed class PasswordRecoveryConfirmEmailResendResponse
