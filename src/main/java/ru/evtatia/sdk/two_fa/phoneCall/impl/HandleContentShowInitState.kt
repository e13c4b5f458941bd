/*
 * Hands the Init state held by the builder to the logic's showState and returns the resulting
 * action, which may be null.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class HandleContentShowInitState(
    private val logic: PhoneCallBusinessLogic,
    private val builder: Out.Builder<PhoneCall.State.Init, PhoneCall.Action>
) {
    suspend operator fun invoke(): PhoneCall.Action? = logic.showState(builder.state)
}
