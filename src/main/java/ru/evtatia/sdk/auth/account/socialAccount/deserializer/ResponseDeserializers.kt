/*
 * Gives three deserializers for binding a social account: the answer to starting the binding, the
 * answer to entering the OAuth code, and the binding process itself. Each passes its error class
 * first and its success class second to ErrorOrSuccessDeserializer, which does the reading.
 */
package ru.evtatia.sdk.auth.account.socialAccount.deserializer

import ru.evtatia.sdk.auth.account.model.ConnectSocialAccountFailure
import ru.evtatia.sdk.auth.account.model.ConnectSocialAccountProcess
import ru.evtatia.sdk.auth.account.model.ConnectSocialAccountSuccess
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountErrorResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountSuccessResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.EnterOauthCodeErrorResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.EnterOauthCodeResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.EnterOauthCodeSuccessResponse
import ru.evtatia.sdk.auth.deserializer.ErrorOrSuccessDeserializer

/*
 * The answers of this API's methods: each is its error form when the JSON has an "error" key,
 * else its success form.
 */

internal class ConnectSocialAccountResponseDeserializer : ErrorOrSuccessDeserializer<ConnectSocialAccountResponse>(
    ConnectSocialAccountErrorResponse::class.java,
    ConnectSocialAccountSuccessResponse::class.java,
)

/**
 * The answer to sending the OAuth code is read the same way as the answer to starting the binding,
 * with its own pair of classes.
 */
internal class EnterOauthCodeResponseDeserializer : ErrorOrSuccessDeserializer<EnterOauthCodeResponse>(
    EnterOauthCodeErrorResponse::class.java,
    EnterOauthCodeSuccessResponse::class.java,
)

/**
 * Here the pair is the process's Failure and Success classes, so a process object with "error"
 * reads as ConnectSocialAccountFailure and any other as ConnectSocialAccountSuccess.
 */
internal class ConnectSocialAccountProcessDeserializer : ErrorOrSuccessDeserializer<ConnectSocialAccountProcess>(
    ConnectSocialAccountFailure::class.java,
    ConnectSocialAccountSuccess::class.java,
)
