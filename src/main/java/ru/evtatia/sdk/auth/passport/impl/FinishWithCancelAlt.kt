/*
 * Emits a new FinishWithCancel effect through the profile logic on each invocation.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class FinishWithCancelAlt(private val logic: PassportProfileBusinessLogic) {

    suspend operator fun invoke() {
        logic.showEffect(PassportProfile.Effect.FinishWithCancel())
    }
}
