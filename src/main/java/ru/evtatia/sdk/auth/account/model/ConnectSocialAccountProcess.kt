/*
 * Sealed result type, so the success and failure classes are the only connect-social-account
 * process outcomes.
 */
package ru.evtatia.sdk.auth.account.model

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.account.socialAccount.deserializer.ConnectSocialAccountProcessDeserializer

/**
 * Gson uses this deserializer class, not reflection, whenever it reads this type.
 */
@JsonAdapter(ConnectSocialAccountProcessDeserializer::class)
sealed class ConnectSocialAccountProcess : Process
