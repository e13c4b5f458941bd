/*
 * Emits a ShowUnbindSocialAccountDialog effect naming the service provider carried by the
 * triggering action when invoked.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowUnbindSocialAccountDialogEffect(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action
) {
    suspend operator fun invoke() {
        logic.showEffect(
            PassportProfile.Effect.ShowUnbindSocialAccountDialog(
                (action as PassportProfile.Action.StartUnbindSocialAccount).serviceProvider
            )
        )
    }
}
