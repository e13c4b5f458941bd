/*
 * Reduces phone-entry actions to a state plus work to run. A send tests expiry first, then marks
 * Content as in progress and calls setPhone. The answer returns as PhoneSet or PhoneFailed, which
 * clear progress and emit either the next step or the error.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter.Action
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter.Effect
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * The number is sent with the calling code of the picked country; a process that has expired shows
 * the expire dialog instead of asking the server.
 */
internal class PhoneEnterBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: BasePhoneEnterInteractor,
    private val analyticsLogger: PhoneEnterAnalyticsLogger?,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        // Passes the current country, or null while the state is still PreLoad.
        Action.ShowCountries -> effect(state, Effect.ShowCountries((state as? State.Content)?.country))
        is Action.SelectCountry -> Out(State.Content(action.country)) { input { showState(this.state) } }
        Action.CloseDialog -> Out(state) { input(source) }
        is Action.CheckExpiration -> if (action.time != null && !action.time.isAfter(OffsetDateTime.now())) {
            // The process counts as expired when a time is given and is not after now, so a time
            // equal to now already counts. A null time never triggers this.
            effect(state, Effect.ShowExpireDialog)
        } else {
            val country = (state as? State.Content)?.country
            // The calling code is prefixed to the typed digits: code "+44" and typed "7001" send
            // "+447001". In PreLoad nothing is prefixed.
            val phone = country?.code.orEmpty() + action.phone
            // Only Content can show progress; PreLoad stays as it is.
            Out(if (country != null) State.Content(country, isProgress = true) else state) {
                input { showState(this.state) }
                input {
                    when (val result = interactor.setPhone(action.processType, action.processId, phone)) {
                        is Result.Success -> {
                            // Only successful sends are logged, and only when a logger was given.
                            analyticsLogger?.onPhoneSent(action.processType)
                            Action.PhoneSet(result.value)
                        }
                        is Result.Fail -> Action.PhoneFailed(result.value)
                    }
                }
            }
        }
        is Action.PhoneSet -> Out(notInProgress(state)) {
            output { showEffect(Effect.ShowNextStep(action.process)) }
            input { showState(this.state) }
        }
        is Action.PhoneFailed -> Out(notInProgress(state)) {
            output { showEffect(Effect.ShowError(action.failure)) }
            input { showState(this.state) }
        }
        Action.OpenIdentificationInfo -> effect(state, Effect.OpenIdentificationInfo)
        Action.RestartProcess -> effect(state, Effect.RestartProcess)
    }

    /**
     * Shared by the effect-only actions. The state is kept and the effect is emitted, then the
     * next action comes from source rather than from showing the state.
     */
    private fun effect(state: State, effect: Effect): Out<State, Action> = Out(state) {
        output { showEffect(effect) }
        input(source)
    }

    private fun notInProgress(state: State): State = if (state is State.Content) state.copy(isProgress = false) else state
}
