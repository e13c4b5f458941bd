/*
 * Declares the contract of the profile screen. State is what the reducer holds; Action covers the
 * person's taps, the server's answers and the providers' callbacks; Effect covers the one-off
 * things shown or handed to the caller. The reducer in impl chooses the transitions, and the
 * screen maps State to its own UI state.
 */
package ru.evtatia.sdk.auth.passport

import android.net.Uri
import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.account.model.ConnectSocialAccountEnterOAuthCode
import ru.evtatia.sdk.auth.account.model.UserAccount
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.model.Failure

/**
 * The account profile: its email, phone, name and password can be changed (each after a
 * confirmation), social accounts bound and unbound.
 */
interface PassportProfile {

    sealed class State {
        /**
         * Init is the state before any Init action; the screen shows it as progress, the same as
         * Loading.
         */
        object Init : State()
        /** The account is loading; [emailProcess] when it was opened to change the email. */
        data class Loading(val emailProcess: Boolean = false) : State()
        /** The account, the providers bound in this session, and the one being unbound. */
        data class Content(
            val account: UserAccount,
            val linked: Set<OauthServiceProvider> = emptySet(),
            val unbinding: OauthServiceProvider? = null,
        ) : State()
        /** A provider is being bound: its code is asked for with [process]. */
        data class BindingProcess(val content: Content, val process: ConnectSocialAccountEnterOAuthCode) : State()
        /**
         * Error replaces the whole content, and the screen shows its failure as a message with an
         * OK button wired to onRetry.
         */
        data class Error(val failure: Failure) : State()
    }

    sealed class Action {
        /**
         * Init and InitEmailProcess both carry the access token. The second marks Loading with
         * emailProcess, so the account that arrives goes on to HandleEmailChange.
         */
        data class Init(val accessToken: String) : Action()
        data class InitEmailProcess(val accessToken: String) : Action()
        /**
         * AccountSuccess, HandleAccountSuccess and AccountWithMessage each replace the shown
         * account. AccountWithMessage keeps linked and unbinding as they are, AccountSuccess drops
         * the provider being unbound from linked, and HandleAccountSuccess starts from an empty
         * set.
         */
        data class AccountSuccess(val account: UserAccount) : Action()
        data class HandleAccountSuccess(val account: UserAccount) : Action()
        data class AccountWithMessage(val account: UserAccount, val successMessage: String) : Action()
        data class AccountFailed(val failure: Failure) : Action()
        /**
         * ChangeEmail, ChangePhone and ChangePassword are answered by effects alone and keep the
         * state. The Confirm actions need Content or BindingProcess and are otherwise ignored.
         */
        object ChangeEmail : Action()
        object ChangePhone : Action()
        object ChangeName : Action()
        object ChangePassword : Action()
        object ConfirmChangeEmail : Action()
        object ConfirmChangePhone : Action()
        object ConfirmChangePassword : Action()
        /**
         * StartChangeSuccess and StartChangeFailed are answered with an effect and no change of
         * state.
         */
        data class StartChangeSuccess(val process: Process) : Action()
        data class StartChangeFailed(val failure: Failure) : Action()
        data class ChangeEmailSuccess(val email: String) : Action()
        data class ChangePhoneSuccess(val phone: String) : Action()
        data class OpenSocialAccountDialog(val serviceProvider: OauthServiceProvider) : Action()
        data class StartBindingSocialAccount(val serviceProvider: OauthServiceProvider) : Action()
        data class StartBindingSocialAccountSuccess(val process: ConnectSocialAccountEnterOAuthCode) : Action()
        data class BindingSocialAccountFailed(val failure: Failure) : Action()
        /**
         * The three Handle...Response actions carry a provider's answer back. They are acted on
         * only in BindingProcess, which is passed along with them.
         */
        data class HandleBindSberIdResponse(val uri: Uri, val returnUrl: String?) : Action()
        data class HandleBindVkIdResponse(val token: String?, val uuid: String?, val redirectUrl: String) : Action()
        data class HandleBindEsiaResponse(val uri: Uri) : Action()
        object CancelBinding : Action()
        /**
         * BindSocialAccountSuccess adds bindedServiceProvider to linked. UnbindSocialAccount marks
         * the provider as unbinding until AccountSuccess or UnbindSocialAccountFailed clears the
         * mark.
         */
        data class BindSocialAccountSuccess(val bindedServiceProvider: OauthServiceProvider, val account: UserAccount) : Action()
        data class BindSocialAccountError(val failure: Failure) : Action()
        data class StartUnbindSocialAccount(val serviceProvider: OauthServiceProvider) : Action()
        data class UnbindSocialAccount(val serviceProvider: OauthServiceProvider) : Action()
        data class UnbindSocialAccountFailed(val failure: Failure) : Action()
    }

    /**
     * Effects are handed to showEffect and never kept in State, so closing a dialog needs no
     * change of state.
     */
    sealed class Effect {
        data class ShowSuccessMessage(val message: String) : Effect()
        data class ShowBindSuccessDialog(val provider: OauthServiceProvider) : Effect()
        data class ShowBindErrorDialog(val failure: Failure) : Effect()
        data class ShowChangeEmailSuccessDialog(val email: String, val userHadEmail: Boolean, val marketingAccepted: Boolean) : Effect()
        data class ShowChangePhoneSuccessDialog(val phone: String) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
        object ShowChangeEmailConfirmDialog : Effect()
        object ShowChangePasswordConfirmDialog : Effect()
        object ShowChangePhoneConfirmDialog : Effect()
        data class ShowUnbindSocialAccountDialog(val serviceProvider: OauthServiceProvider) : Effect()
        data class ShowSocialAccountDialog(val serviceProvider: OauthServiceProvider) : Effect()
        data class OpenSocialAccountService(val process: ConnectSocialAccountEnterOAuthCode) : Effect()
        data class ChangeName(val name: String?) : Effect()
        data class ShowNextStep(val process: Process) : Effect()
        object Finish : Effect()
        /** The profile closes without a result; [failure] is why, where there was one. */
        data class FinishWithCancel(val failure: Failure? = null) : Effect()
    }
}
