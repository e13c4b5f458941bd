/*
 * Turns a StartChangeSuccess action into a ShowNextStep effect that carries the action's process.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowNextStepEffect(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action,
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException unless the stored action is StartChangeSuccess.
        PassportProfile.Effect.ShowNextStep((action as PassportProfile.Action.StartChangeSuccess).process)
            .let { logic.showEffect(it) }
    }
}
