/*
 * Asks the profile logic to show a change-name effect prefilled with the title of the content
 * state's account display name.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowChangeNameEffect(
    private val logic: PassportProfileBusinessLogic,
    private val content: PassportProfile.State.Content
) {

    suspend operator fun invoke() {
        logic.showEffect(
            PassportProfile.Effect.ChangeName(content.account.displayName.title)
        )
    }
}
