package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/**
 * The phone-call session on the second-factor service; each call answers the action that follows.
 */
interface PhoneCallInteractor {

    /** A code of the session's length is sent to confirmation; a shorter one keeps the input. */
    fun checkCode(code: String, codeLength: Int): PhoneCall.Action =
        if (code.length >= codeLength) PhoneCall.Action.ConfirmCode(code) else PhoneCall.Action.ShowContent

    /**
     * Answers WrongCode, ConfirmFailed or TechnicalFail; null when the code is accepted and the
     * process goes on outside this screen.
     */
    suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): PhoneCall.Action?

    /** Answers SessionStarted or TechnicalFail. */
    suspend fun startAuthSession(processId: String): PhoneCall.Action

    /** Answers OpenNextSession when [sessionType] can be offered, else TechnicalFail. */
    suspend fun nextAvailableSessionOption(sessionType: String): PhoneCall.Action
}
