package ru.evtatia.sdk.two_fa.phoneCall

import ru.evtatia.sdk.two_fa.exception.Failure

/**
 * Contract of the phone-call second factor: Init waits for the call session, Content takes the
 * code, Confirm checks it, Error follows the last failed check; another session type may be
 * chosen instead.
 */
interface PhoneCall {

    /** The started call: how many digits the code has and how many tries remain. */
    data class Session(val codeLength: Int, val attemptsLeft: Int)

    sealed class State {
        abstract val processId: String

        data class Init(override val processId: String) : State()

        data class Content(
            override val processId: String,
            val session: Session,
            val nextSessionType: String
        ) : State()

        data class Confirm(
            override val processId: String,
            val session: Session,
            val nextSessionType: String
        ) : State()

        data class Error(
            override val processId: String,
            val session: Session,
            val nextSessionType: String
        ) : State()
    }

    sealed class Action {
        data class SessionStarted(val session: Session, val nextSessionType: String) : Action()
        data class CodeChanged(val code: String) : Action()
        /** The code is not complete yet: the input stays shown. */
        object ShowContent : Action()
        data class ConfirmCode(val code: String) : Action()
        /** A wrong code with tries left. */
        data class WrongCode(val session: Session) : Action()
        /** A wrong code with no tries left. */
        data class ConfirmFailed(val session: Session) : Action()
        data class TechnicalFail(val failure: Failure) : Action()
        /** The user asks for a new call. */
        object StartAuthSession : Action()
        /** The user asks for another session type. */
        object NextSessionOption : Action()
        object OpenNextSession : Action()
    }

    sealed class Effect {
        data class ShowFailure(val failure: Failure) : Effect()
        data class OpenNextAvailableSession(val sessionType: String) : Effect()
    }
}
