/*
 * Passes the Esia redirect URI and the binding process id to the interactor's enterOauthCodeEsia
 * and returns whatever that call returns.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class HandleBindEsiaResponse(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action,
    private val process: PassportProfile.State.BindingProcess
) {

    /**
     * The cast throws ClassCastException unless the action is HandleBindEsiaResponse.
     */
    suspend operator fun invoke() = logic.interactor.enterOauthCodeEsia(
        (action as PassportProfile.Action.HandleBindEsiaResponse).uri,
        process.process.id
    )
}
