/*
 * Turns the process value of a StartBindingSocialAccountSuccess action into an
 * OpenSocialAccountService effect and sends it to the business logic.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowOpenSocialAccountService(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action
) {
    suspend operator fun invoke() {
        // Any action other than StartBindingSocialAccountSuccess makes this cast throw
        // ClassCastException.
        PassportProfile.Effect.OpenSocialAccountService(
            (action as PassportProfile.Action.StartBindingSocialAccountSuccess).process
        ).let { effect -> logic.showEffect(effect) }
    }
}
