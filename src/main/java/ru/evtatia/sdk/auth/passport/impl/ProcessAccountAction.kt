/*
 * Hands a profile action to the interactor's account handling and returns its result.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal suspend fun PassportProfileBusinessLogic.ProcessAccountAction(action: PassportProfile.Action) =
    interactor.account(action)
