/*
 * Shows a bind error dialog carrying the failure from the action, which must be
 * BindSocialAccountError or the cast throws.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowBindErrorEffect(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action
) {

    suspend operator fun invoke() {
        logic.showEffect(PassportProfile.Effect.ShowBindErrorDialog((action as PassportProfile.Action.BindSocialAccountError).failure))
    }
}
