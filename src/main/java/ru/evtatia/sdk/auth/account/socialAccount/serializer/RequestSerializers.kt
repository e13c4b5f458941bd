package ru.evtatia.sdk.auth.account.socialAccount.serializer

import ru.evtatia.sdk.auth.account.socialAccount.method.SocialAccountEnterOauthCodeRequest
import ru.evtatia.sdk.auth.account.socialAccount.method.SocialAccountRequest
import ru.evtatia.sdk.auth.deserializer.SubtypeSerializer

/** Requests of a sealed type are written as their concrete subclass, with all of its fields. */

internal class SocialAccountRequestSerializer : SubtypeSerializer<SocialAccountRequest>()
internal class SocialAccountEnterOauthCodeRequestSerializer : SubtypeSerializer<SocialAccountEnterOauthCodeRequest>()
