/*
 * Forwards its stored action to the interactor's accountSuccess and returns that call's result.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class HandleAccountSuccess(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action,
) {
    /**
     * The action must be HandleAccountSuccess; any other subtype makes the cast throw
     * ClassCastException.
     */
    suspend operator fun invoke() = (action as PassportProfile.Action.HandleAccountSuccess).let { logic.interactor.accountSuccess(it) }
}
