/*
 * Asks the interactor to check the phone title taken from the content state's account.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal suspend fun PassportProfileBusinessLogic.CheckPhone(content: PassportProfile.State.Content) =
    interactor.checkPhone(content.account.phone.title)
