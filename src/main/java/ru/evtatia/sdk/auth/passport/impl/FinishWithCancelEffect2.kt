/*
 * Each invocation builds a new FinishWithCancel effect and suspends while the profile logic shows
 * it.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class FinishWithCancelEffect2(private val logic: PassportProfileBusinessLogic) {

    suspend operator fun invoke() {
        logic.showEffect(PassportProfile.Effect.FinishWithCancel())
    }
}
