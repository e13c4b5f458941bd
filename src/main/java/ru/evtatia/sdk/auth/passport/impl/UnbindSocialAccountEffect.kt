/*
 * Asks the interactor to unbind the social account of the action's service provider and returns
 * that call's result.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class UnbindSocialAccountEffect(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action
) {
    suspend operator fun invoke() =
        logic.interactor.unbindSocialAccount(
            (action as PassportProfile.Action.UnbindSocialAccount).serviceProvider
        )
}
