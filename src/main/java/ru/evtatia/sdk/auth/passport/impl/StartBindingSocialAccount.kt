/*
 * Starts binding a social account for the action's service provider; the action must be
 * StartBindingSocialAccount or the cast throws.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class StartBindingSocialAccount(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action
) {

    suspend operator fun invoke() =
        logic.interactor.startBindingSocialAccount((action as PassportProfile.Action.StartBindingSocialAccount).serviceProvider)
}
