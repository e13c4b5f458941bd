/*
 * Emits a ShowSocialAccountDialog effect for the service provider carried by the triggering action
 * when invoked.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowSocialAccountDialogEffect(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action
) {
    suspend operator fun invoke() {
        logic.showEffect(
            PassportProfile.Effect.ShowSocialAccountDialog(
                (action as PassportProfile.Action.OpenSocialAccountDialog).serviceProvider
            )
        )
    }
}
