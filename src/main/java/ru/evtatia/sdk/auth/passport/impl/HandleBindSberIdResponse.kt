/*
 * Passes the SberId redirect URI, the binding process id and the action's returnUrl to
 * enterOauthCodeSberId and returns its result.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class HandleBindSberIdResponse(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action,
    private val process: PassportProfile.State.BindingProcess
) {

    /**
     * The cast also smart-casts action, so action.returnUrl needs no second cast.
     */
    suspend operator fun invoke() = logic.interactor.enterOauthCodeSberId(
        (action as PassportProfile.Action.HandleBindSberIdResponse).uri,
        process.process.id,
        action.returnUrl
    )
}
