/*
 * Suspending effect that emits the ShowChangeEmailConfirmDialog effect through the business logic,
 * with no data attached.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowChangeEmailConfirmDialogEffect(
    private val logic: PassportProfileBusinessLogic
) {
    suspend operator fun invoke() {
        logic.showEffect(PassportProfile.Effect.ShowChangeEmailConfirmDialog)
    }
}
