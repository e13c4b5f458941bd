/*
 * Starts a phone change by delegating to the interactor and returning its result.
 */
package ru.evtatia.sdk.auth.passport.impl

internal suspend fun PassportProfileBusinessLogic.ChangePhone() = interactor.changePhone()
