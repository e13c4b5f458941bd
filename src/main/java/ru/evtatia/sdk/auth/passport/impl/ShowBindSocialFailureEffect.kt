/*
 * Emits a ShowFailure effect that carries the failure from a BindingSocialAccountFailed action;
 * any other action type makes the cast throw.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowBindSocialFailureEffect(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action
) {

    suspend operator fun invoke() {
        logic.showEffect(PassportProfile.Effect.ShowFailure((action as PassportProfile.Action.BindingSocialAccountFailed).failure))
    }
}
