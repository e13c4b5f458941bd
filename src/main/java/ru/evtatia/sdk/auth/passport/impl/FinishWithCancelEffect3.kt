/*
 * Suspending effect that, when invoked, emits a new FinishWithCancel effect through the business
 * logic.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class FinishWithCancelEffect3(
    private val logic: PassportProfileBusinessLogic
) {
    suspend operator fun invoke() {
        logic.showEffect(PassportProfile.Effect.FinishWithCancel())
    }
}
