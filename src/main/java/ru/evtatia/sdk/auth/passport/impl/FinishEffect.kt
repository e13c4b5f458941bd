/*
 * Each invocation sends the Finish effect to the business logic; nothing else is done.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class FinishEffect(
    private val logic: PassportProfileBusinessLogic,
) {
    suspend operator fun invoke() {
        logic.showEffect(PassportProfile.Effect.Finish)
    }
}
