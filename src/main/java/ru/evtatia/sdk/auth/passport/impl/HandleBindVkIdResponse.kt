/*
 * Passes the binding process id, the VK ID token, the OAuth state kept in the process, the
 * redirect URL and the uuid to enterOauthCodeVkId, and returns its result.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class HandleBindVkIdResponse(
    private val logic: PassportProfileBusinessLogic,
    private val process: PassportProfile.State.BindingProcess,
    private val action: PassportProfile.Action
) {

    /**
     * Here the process id comes first, unlike in the Esia and SberId calls.
     */
    suspend operator fun invoke() = logic.interactor.enterOauthCodeVkId(
        process.process.id,
        (action as PassportProfile.Action.HandleBindVkIdResponse).token,
        process.process.oauthCodeParameters.getState(),
        action.redirectUrl,
        action.uuid
    )
}
