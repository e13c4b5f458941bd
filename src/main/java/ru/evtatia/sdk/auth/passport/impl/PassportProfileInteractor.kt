package ru.evtatia.sdk.auth.passport.impl

import android.net.Uri
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.passport.PassportProfile.Action

/** The account API of the profile; each call answers the action its result leads to. */
internal interface PassportProfileInteractor {
    /** Loads the account of the token of [action] (Init or InitEmailProcess). */
    suspend fun account(action: Action): Action
    suspend fun accountSuccess(action: Action.HandleAccountSuccess): Action
    suspend fun handleEmailChange(action: Action.AccountSuccess): Action
    suspend fun changeEmail(): Action
    suspend fun changePhone(): Action
    suspend fun changePassword(): Action
    suspend fun checkEmail(email: String?): Action
    suspend fun checkPhone(phone: String?): Action
    suspend fun startBindingSocialAccount(serviceProvider: OauthServiceProvider): Action
    suspend fun unbindSocialAccount(serviceProvider: OauthServiceProvider): Action
    suspend fun enterOauthCodeSberId(uri: Uri, processId: String, returnUrl: String?): Action
    suspend fun enterOauthCodeVkId(processId: String, token: String?, state: String, redirectUrl: String, uuid: String?): Action
    suspend fun enterOauthCodeEsia(uri: Uri, processId: String): Action
}
