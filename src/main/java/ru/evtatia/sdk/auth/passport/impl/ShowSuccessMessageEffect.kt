/*
 * Sends a ShowSuccessMessage effect that carries the successMessage from its stored action.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowSuccessMessageEffect(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action,
) {
    suspend operator fun invoke() {
        // The stored action must be AccountWithMessage; for any other subtype the cast throws
        // before any effect is sent.
        PassportProfile.Effect.ShowSuccessMessage((action as PassportProfile.Action.AccountWithMessage).successMessage).let { logic.showEffect(it) }
    }
}
