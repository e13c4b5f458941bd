/*
 * Builds a ShowBindSuccessDialog effect from the bindedServiceProvider of a bind-success action
 * and passes that effect to the business logic.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowBindSuccessDialog(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action
) {
    suspend operator fun invoke() {
        // The action must be BindSocialAccountSuccess, because any other subtype makes this cast
        // throw ClassCastException.
        PassportProfile.Effect.ShowBindSuccessDialog(
            (action as PassportProfile.Action.BindSocialAccountSuccess).bindedServiceProvider
        ).let { effect -> logic.showEffect(effect) }
    }
}
