/*
 * Hands the Content state held by the builder to the logic's showState and returns the action that
 * call yields, which may be null.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class HandleConfirmShowContentState(
    private val logic: PhoneCallBusinessLogic,
    private val builder: Out.Builder<PhoneCall.State.Content, PhoneCall.Action>
) {
    suspend operator fun invoke(): PhoneCall.Action? = logic.showState(builder.state)
}
