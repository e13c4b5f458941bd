/*
 * Suspending effect that has the business logic's interactor check the email title from the
 * Content state's account.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class CheckEmailEffect(
        private val logic: PassportProfileBusinessLogic,
        private val content: PassportProfile.State.Content
) {
    suspend operator fun invoke() =
        logic.interactor.checkEmail(content.account.email.title)
}
