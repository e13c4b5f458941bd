/*
 * Reduces the nickname screen. Each call takes the current state and an action and returns an Out
 * with the next state and the blocks to run: input blocks yield the next action, and output blocks
 * only show something. Content accepts edits and Submit, and Progress waits for the interactor's
 * answer. Every other pair falls to the last branch, which keeps the state and waits on source.
 */
package ru.evtatia.sdk.auth.nickname.impl

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.nickname.Nickname.Action
import ru.evtatia.sdk.auth.nickname.Nickname.Effect
import ru.evtatia.sdk.auth.nickname.Nickname.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Typing updates the name; Submit sends the trimmed name, not while one is being sent. A failure
 * keeps the typed name on screen.
 */
internal class NicknameBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: NicknameInteractor,
    private val analyticsLogger: NicknameAnalyticsLogger?,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when {
        // Each keystroke replaces the whole name untrimmed, so spaces stay as typed while editing.
        state is State.Content && action is Action.NicknameChanged -> Out(State.Content(action.value)) {
            input { showState(this.state) }
        }
        state is State.Content && action is Action.Submit -> {
            // The name is trimmed once here, so Progress, the request and a later Content all
            // carry the same text: "  Ann " is sent as "Ann" and shown back as "Ann" after a
            // failure.
            val nickname = state.nickname.trim()
            Out(State.Progress(nickname)) {
                input { showState(this.state) }
                input {
                    when (val result = interactor.setNickname(action.restoreAccessToken, nickname)) {
                        is Result.Success -> Action.SubmitSuccess
                        is Result.Fail -> Action.SubmitFailed(result.value)
                    }
                }
            }
        }
        // The state stays Progress after success, so later edits and Submits fall to the last
        // branch.
        state is State.Progress && action is Action.SubmitSuccess -> Out(state) {
            output {
                // analyticsLogger is optional; when it is null, only the Finish effect is shown.
                analyticsLogger?.onNicknameSet()
                showEffect(Effect.Finish(state.nickname))
            }
            input(source)
        }
        state is State.Progress && action is Action.SubmitFailed -> Out(State.Content(state.nickname)) {
            output { showEffect(Effect.ShowError(action.failure)) }
            input { showState(this.state) }
        }
        else -> Out(state) { input(source) }
    }
}
