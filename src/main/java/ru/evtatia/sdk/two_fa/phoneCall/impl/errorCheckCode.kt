/*
 * Checks a changed code while in the Error state by handing the code and the session's expected
 * length to the interactor.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun errorCheckCode(
    logic: PhoneCallBusinessLogic,
    action: PhoneCall.Action,
    state: PhoneCall.State.Error
): PhoneCall.Action {
    // The cast throws unless the action is CodeChanged, so only that action may be routed here.
    val code = (action as PhoneCall.Action.CodeChanged).code
    val codeLength = state.session.codeLength
    return logic.interactor.checkCode(code, codeLength)
}
