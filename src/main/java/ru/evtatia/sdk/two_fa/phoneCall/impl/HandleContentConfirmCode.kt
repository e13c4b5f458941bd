/*
 * Confirms an entered code by passing the state's process id, the action's code and the session's
 * remaining attempts to the interactor's confirmCode.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class HandleContentConfirmCode(
    private val logic: PhoneCallBusinessLogic,
    private val state: PhoneCall.State.Content,
    private val action: PhoneCall.Action
) {
    /**
     * Only a ConfirmCode action is valid here, since any other type makes the cast throw.
     */
    suspend operator fun invoke(): PhoneCall.Action? = logic.interactor.confirmCode(
        processId = state.processId,
        code = (action as PhoneCall.Action.ConfirmCode).code,
        attemptsLeft = state.session.attemptsLeft
    )
}
