/*
 * Passes the Content state held by the output builder to showState and returns the action that
 * call produces.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun errorShowContentState(
    logic: PhoneCallBusinessLogic,
    builder: Out.Builder<PhoneCall.State.Content, PhoneCall.Action>
): PhoneCall.Action = logic.showState(builder.state)
