/*
 * Starts an email change by delegating to the interactor and returning its result.
 */
package ru.evtatia.sdk.auth.passport.impl

internal suspend fun PassportProfileBusinessLogic.ChangeEmail() = interactor.changeEmail()
