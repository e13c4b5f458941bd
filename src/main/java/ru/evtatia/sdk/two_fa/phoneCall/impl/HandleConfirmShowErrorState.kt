/*
 * Hands the Error state held by the builder to the logic's showState; unlike the Content and
 * Confirm variants, the result type here is a non-null action.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class HandleConfirmShowErrorState(
    private val logic: PhoneCallBusinessLogic,
    private val builder: Out.Builder<PhoneCall.State.Error, PhoneCall.Action>
) {
    suspend operator fun invoke(): PhoneCall.Action = logic.showState(builder.state)
}
