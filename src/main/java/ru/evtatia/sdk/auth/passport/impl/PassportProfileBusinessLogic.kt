/*
 * Each call takes the profile state and an action and returns an Out with the next state and
 * blocks built from step classes. An input block yields the next action, and an output block shows
 * something. showState, showEffect, interactor and resultData are not private, and the step
 * classes are given this instance; source stays private to the helpers at the end. Actions that
 * need shown content or a binding in progress fall back to wait when the state lacks it.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.passport.PassportProfile.Action
import ru.evtatia.sdk.auth.passport.PassportProfile.Effect
import ru.evtatia.sdk.auth.passport.PassportProfile.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * The profile's reducer, put together from the step classes of this package: loading the account,
 * the confirmed changes of email, phone and password (each a process of its own screens), binding
 * a provider (its service is opened, its answer sent back) and unbinding one. A failed load shows
 * the error with a retry.
 */
internal class PassportProfileBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    val interactor: PassportProfileInteractor,
    val resultData: ResultData,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> {
        // This is the Content shown now, held either directly or inside a BindingProcess. It is
        // null in Init, Loading and Error, which sends the content-only actions to wait.
        val content = (state as? State.Content) ?: (state as? State.BindingProcess)?.content
        return when (action) {
            is Action.Init -> Out<State.Loading, Action>(State.Loading()) {
                input { ShowLoadingState(this) }
                input { ProcessAccountAction(action) }
            }
            is Action.InitEmailProcess -> Out<State.Loading, Action>(State.Loading(emailProcess = true)) {
                // Unlike Init, the Loading state carries emailProcess = true, and accountShown
                // reads it when the account arrives.
                input(ShowLoadingState2(this@PassportProfileBusinessLogic, this)::invoke)
                input { AccountAction(action) }
            }
            is Action.AccountSuccess -> accountShown(state, action)
            is Action.HandleAccountSuccess -> Out<State.Content, Action>(State.Content(action.account)) {
                // A fresh Content is built with no linked providers and no unbinding mark before
                // the account goes on to the next step.
                input(ShowContentState2(this@PassportProfileBusinessLogic, this)::invoke)
                input(HandleAccountSuccess(this@PassportProfileBusinessLogic, action)::invoke)
            }
            is Action.AccountWithMessage -> Out<State.Content, Action>(
                content?.copy(account = action.account) ?: State.Content(action.account)
            ) {
                // The linked set and unbinding mark of the shown content are kept; in any other
                // state a fresh Content is started.
                output(ShowSuccessMessageEffect(this@PassportProfileBusinessLogic, action)::invoke)
                input(ShowContentState3(this@PassportProfileBusinessLogic, this)::invoke)
            }
            is Action.AccountFailed -> Out<State.Error, Action>(State.Error(action.failure)) {
                // A failed load replaces any state with Error and drops the shown account.
                input(ShowErrorState(this@PassportProfileBusinessLogic, this)::invoke)
            }
            // The three Change actions keep whatever state is shown, even Loading or Error.
            Action.ChangeEmail -> effect(state, ShowChangeEmailConfirmDialogEffect(this)::invoke)
            Action.ChangePhone -> effect(state) { ShowChangePhoneConfirm() }
            Action.ChangePassword -> effect(state) { ShowChangePasswordConfirm() }
            // ChangeName needs content because its step is given the shown content.
            Action.ChangeName -> if (content != null) effect(state, ShowChangeNameEffect(this, content)::invoke) else wait(state)
            // From BindingProcess, call returns plain Content, so the binding in progress is left;
            // in Init, Loading or Error these actions only wait.
            Action.ConfirmChangeEmail -> if (content != null) call(content, CheckEmailEffect(this, content)::invoke) else wait(state)
            Action.ConfirmChangePhone -> if (content != null) call(content) { CheckPhone(content) } else wait(state)
            Action.ConfirmChangePassword -> if (content != null) call(content, ChangePassword(this)::invoke) else wait(state)
            is Action.StartChangeSuccess -> effect(state, ShowNextStepEffect(this, action)::invoke)
            is Action.StartChangeFailed -> effect(state, ShowStartChangeFailure(this, action)::invoke)
            is Action.ChangeEmailSuccess -> effect(state, ShowChangeEmailSuccessDialogEffect(this, action)::invoke)
            is Action.ChangePhoneSuccess -> effect(state, ShowChangePhoneSuccessEffect(this, action)::invoke)
            is Action.OpenSocialAccountDialog -> effect(state, ShowSocialAccountDialogEffect(this, action)::invoke)
            is Action.StartBindingSocialAccount -> if (content != null) {
                // A binding also starts from plain Content, so a BindingProcess already shown is
                // replaced.
                call(content, StartBindingSocialAccount(this, action)::invoke)
            } else wait(state)
            is Action.StartBindingSocialAccountSuccess -> if (content != null) {
                // BindingProcess keeps the content it came from, so the screen still shows the
                // account and linked set while the provider's service is open.
                Out<State.BindingProcess, Action>(State.BindingProcess(content, action.process)) {
                    output(ShowOpenSocialAccountService(this@PassportProfileBusinessLogic, action)::invoke)
                    input(ShowBindingProcessState(this@PassportProfileBusinessLogic, this)::invoke)
                }
            } else wait(state)
            is Action.BindingSocialAccountFailed -> contentWith(content, state) {
                // With content, the failure is shown and the state returns to plain Content,
                // leaving any BindingProcess.
                output(ShowBindSocialFailureEffect(this@PassportProfileBusinessLogic, action)::invoke)
                input(ShowContentStateAfterSocialFailure(this@PassportProfileBusinessLogic, this)::invoke)
            }
            is Action.HandleBindSberIdResponse -> binding(state, HandleBindSberIdResponse(this, action, state as? State.BindingProcess ?: return wait(state))::invoke)
            is Action.HandleBindVkIdResponse -> binding(state, HandleBindVkIdResponse(this, state as? State.BindingProcess ?: return wait(state), action)::invoke)
            is Action.HandleBindEsiaResponse -> binding(state, HandleBindEsiaResponse(this, action, state as? State.BindingProcess ?: return wait(state))::invoke)
            // A cancelled binding returns to the content it held; without content the action is
            // ignored.
            Action.CancelBinding -> contentWith(content, state) {
                input(ShowContentStateFourth(this@PassportProfileBusinessLogic, this)::invoke)
            }
            is Action.BindSocialAccountSuccess -> Out<State.Content, Action>(
                State.Content(action.account, (content?.linked ?: emptySet()) + action.bindedServiceProvider)
            ) {
                // The provider joins the linked set held before: {A} plus B gives {A, B}. Any
                // unbinding mark is dropped because a fresh Content is built.
                output(ShowBindSuccessDialog(this@PassportProfileBusinessLogic, action)::invoke)
                input(ShowContentStateAfterSberId(this@PassportProfileBusinessLogic, this)::invoke)
            }
            is Action.BindSocialAccountError -> contentWith(content, state) {
                // This has the same shape as BindingSocialAccountFailed: the state returns to
                // plain Content and the error is shown.
                output(ShowBindErrorEffect(this@PassportProfileBusinessLogic, action)::invoke)
                input(ShowContentStateAfterVkId(this@PassportProfileBusinessLogic, this)::invoke)
            }
            is Action.StartUnbindSocialAccount -> effect(state, ShowUnbindSocialAccountDialogEffect(this, action)::invoke)
            is Action.UnbindSocialAccount -> if (content != null) {
                // The mark stays until UnbindSocialAccountFailed clears it, or until
                // AccountSuccess clears it and also removes the provider from linked.
                Out<State.Content, Action>(content.copy(unbinding = action.serviceProvider)) {
                    input(ShowContentStateAgain(this@PassportProfileBusinessLogic, this)::invoke)
                    input(UnbindSocialAccountEffect(this@PassportProfileBusinessLogic, action)::invoke)
                }
            } else wait(state)
            is Action.UnbindSocialAccountFailed -> Out<State.Content, Action>(
                content?.copy(unbinding = null) ?: return wait(state)
            ) {
                // The mark is dropped and linked stays as it was, so the provider still shows as
                // bound.
                output(ShowUnbindSocialFailureEffect(this@PassportProfileBusinessLogic, action)::invoke)
                input(ShowContentStateAfterUnbind(this@PassportProfileBusinessLogic, this)::invoke)
            }
        }
    }

    /**
     * The loaded account is shown; in the email process it is checked for the new email, and after
     * an unbinding the provider leaves the bound ones.
     */
    private fun accountShown(state: State, action: Action.AccountSuccess): Out<State, Action> {
        // Only a plain Content carries linked over; from Loading or BindingProcess the set starts
        // empty.
        val content = state as? State.Content
        // Linked {A, B} with unbinding B gives {A}. With no unbinding, setOfNotNull(null) is
        // empty, so linked stays {A, B}.
        val next = State.Content(
            account = action.account,
            linked = content?.linked.orEmpty() - setOfNotNull(content?.unbinding),
        )
        return Out<State.Content, Action>(next) {
            input(ShowContentState(this@PassportProfileBusinessLogic, this)::invoke)
            // emailProcess is read from the previous state, so only an AccountSuccess that ends a
            // Loading(emailProcess = true) goes on to HandleEmailChange.
            if ((state as? State.Loading)?.emailProcess == true) input { HandleEmailChange(action) }
        }
    }

    /**
     * Keeps the state, shows one thing, then waits for the next action from source.
     */
    private fun effect(state: State, show: suspend () -> Unit): Out<State, Action> = Out(state) {
        output(show)
        input(source)
    }

    /**
     * Used wherever an action does not fit the state: the state stays and nothing runs except
     * waiting on source.
     */
    private fun wait(state: State): Out<State, Action> = Out(state) { input(source) }

    /** Keeps the content on screen while [call] asks the server. */
    private fun call(content: State.Content, call: suspend () -> Action): Out<State, Action> =
        Out<State.Content, Action>(content) {
            input(RefreshContentState(this@PassportProfileBusinessLogic, this)::invoke)
            input(call)
        }

    /** Sends the provider's answer while the binding state stays shown. */
    private fun binding(state: State, call: suspend () -> Action): Out<State, Action> = Out(state) {
        // The state is passed on unchanged; the callers have already returned wait for anything
        // but a BindingProcess.
        input(call)
    }

    /**
     * Runs block on the shown content, which turns a BindingProcess into plain Content; with no
     * content the action goes to wait.
     */
    private fun contentWith(
        content: State.Content?,
        state: State,
        block: Out.Builder<State.Content, Action>.() -> Unit,
    ): Out<State, Action> = if (content != null) Out(content, block) else wait(state)
}
