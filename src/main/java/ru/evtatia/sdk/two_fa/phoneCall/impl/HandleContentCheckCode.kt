/*
 * Checks a newly entered code by passing it, with the current session's code length, to the
 * interactor's checkCode.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class HandleContentCheckCode(
    private val logic: PhoneCallBusinessLogic,
    private val action: PhoneCall.Action,
    private val state: PhoneCall.State.Content
) {
    /**
     * The action must be CodeChanged, or the cast throws ClassCastException.
     */
    suspend operator fun invoke(): PhoneCall.Action? = logic.interactor.checkCode((action as PhoneCall.Action.CodeChanged).code, state.session.codeLength)
}
