/*
 * Runs the interactor's changeEmail when invoked and returns its result unchanged.
 */
package ru.evtatia.sdk.auth.passport.impl

internal class ChangeEmail2(
    private val logic: PassportProfileBusinessLogic,
) {
    suspend operator fun invoke() = logic.interactor.changeEmail()
}
