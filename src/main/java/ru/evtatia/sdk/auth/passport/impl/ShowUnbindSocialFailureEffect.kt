/*
 * Emits a ShowFailure effect that carries the failure from an UnbindSocialAccountFailed action;
 * the cast throws for any other action type.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowUnbindSocialFailureEffect(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action
) {

    suspend operator fun invoke() {
        logic.showEffect(PassportProfile.Effect.ShowFailure((action as PassportProfile.Action.UnbindSocialAccountFailed).failure))
    }
}
