/*
 * Emits a ShowBindErrorDialog effect that carries the failure from a BindSocialAccountError
 * action; any other action type makes the cast throw.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowBindSocialErrorEffect(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action
) {

    suspend operator fun invoke() {
        logic.showEffect(PassportProfile.Effect.ShowBindErrorDialog(((action as PassportProfile.Action.BindSocialAccountError).failure)))
    }
}
