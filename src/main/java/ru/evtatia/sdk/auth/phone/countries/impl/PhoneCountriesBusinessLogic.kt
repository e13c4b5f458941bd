/*
 * Handles the country list's only action. On a pick it keeps the state unchanged, emits
 * CloseScreen carrying the picked country through showEffect, and then shows the same state again
 * to get the next action.
 */
package ru.evtatia.sdk.auth.phone.countries.impl

import ru.evtatia.sdk.auth.phone.countries.PhoneCountries.Action
import ru.evtatia.sdk.auth.phone.countries.PhoneCountries.Effect
import ru.evtatia.sdk.auth.phone.countries.PhoneCountries.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** A picked country closes the list with it; the list stays shown for the next time. */
internal class PhoneCountriesBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
) : (State, Action) -> Out<State, Action> {

    /**
     * The when is exhaustive over the sealed Action, so any new action must be handled here.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.PhoneCountrySelected -> Out(state) {
            output { showEffect(Effect.CloseScreen(action.country)) }
            input { showState(this.state) }
        }
    }
}
