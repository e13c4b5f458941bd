/*
 * Suspends while the profile logic's interactor runs a password change.
 */
package ru.evtatia.sdk.auth.passport.impl

internal class ChangePassword(private val logic: PassportProfileBusinessLogic) {

    suspend operator fun invoke() = logic.interactor.changePassword()
}
