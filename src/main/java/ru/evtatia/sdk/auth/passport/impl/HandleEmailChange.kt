/*
 * Hands an action to the interactor's email change handling; a non-AccountSuccess action makes the
 * cast throw ClassCastException.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal suspend fun PassportProfileBusinessLogic.HandleEmailChange(action: PassportProfile.Action) =
    interactor.handleEmailChange(action as PassportProfile.Action.AccountSuccess)
