/*
 * Wraps the failure carried by a binding-failed action in a ShowFailure effect and hands that
 * effect to the business logic.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowBindSocialAccountFailure(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action
) {
    suspend operator fun invoke() {
        // The action must be BindingSocialAccountFailed, because any other subtype makes this cast
        // throw ClassCastException.
        PassportProfile.Effect.ShowFailure(
            (action as PassportProfile.Action.BindingSocialAccountFailed).failure
        ).let { effect -> logic.showEffect(effect) }
    }
}
