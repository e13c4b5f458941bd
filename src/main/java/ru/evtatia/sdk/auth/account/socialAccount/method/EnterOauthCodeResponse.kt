/*
 * Sealed parent of the OAuth code entry results, decoded by Gson only through
 * EnterOauthCodeResponseDeserializer.
 */
package ru.evtatia.sdk.auth.account.socialAccount.method

import com.google.gson.annotations.JsonAdapter

import ru.evtatia.sdk.auth.account.socialAccount.deserializer.EnterOauthCodeResponseDeserializer

@JsonAdapter(EnterOauthCodeResponseDeserializer::class)
internal sealed class EnterOauthCodeResponse
