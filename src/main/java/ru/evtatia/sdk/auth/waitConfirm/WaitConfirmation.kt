package ru.evtatia.sdk.auth.waitConfirm

import org.threeten.bp.OffsetDateTime

/** A sheet telling the person to wait until a new code may be asked for, at [State.Content.estimation]. */
interface WaitConfirmation {

    sealed class State {
        data class Content(val estimation: OffsetDateTime) : State()
    }

    sealed class Action {
        object Close : Action()
    }

    sealed class Effect {
        object Close : Effect()
    }
}
