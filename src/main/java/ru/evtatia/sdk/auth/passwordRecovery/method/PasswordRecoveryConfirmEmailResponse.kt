/*
 * Base type for confirm-email results; its JsonAdapter annotation makes Gson parse it through
 * ConfirmEmailDeserializer instead of reflection.
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.passwordRecovery.deserializer.ConfirmEmailDeserializer

@JsonAdapter(ConfirmEmailDeserializer::class)
internal sealed class PasswordRecoveryConfirmEmailResponse
