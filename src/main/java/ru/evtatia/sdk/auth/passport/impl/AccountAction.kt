/*
 * Hands a profile action to the interactor's account handling and returns whatever that call
 * yields.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal suspend fun PassportProfileBusinessLogic.AccountAction(action: PassportProfile.Action) =
    interactor.account(action)
