/*
 * Emits a ShowChangeEmailSuccessDialog effect that combines the action's email with two flags read
 * from the logic's resultData at invoke time.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowChangeEmailSuccessDialogEffect(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action
) {
    suspend operator fun invoke() {
        logic.showEffect(
            PassportProfile.Effect.ShowChangeEmailSuccessDialog(
                (action as PassportProfile.Action.ChangeEmailSuccess).email,
                logic.resultData.userHasEmail,
                logic.resultData.marketingNewsLetterByEmailAccepted
            )
        )
    }
}
