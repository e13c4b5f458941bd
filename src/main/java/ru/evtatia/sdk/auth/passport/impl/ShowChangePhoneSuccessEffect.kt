/*
 * Shows a phone change success dialog with the action's phone; the action must be
 * ChangePhoneSuccess or the cast throws ClassCastException.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowChangePhoneSuccessEffect(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action
) {

    suspend operator fun invoke() {
        logic.showEffect(PassportProfile.Effect.ShowChangePhoneSuccessDialog((action as PassportProfile.Action.ChangePhoneSuccess).phone))
    }
}
