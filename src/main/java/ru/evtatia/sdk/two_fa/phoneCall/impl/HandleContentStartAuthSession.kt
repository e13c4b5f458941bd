/*
 * Starts an auth session by passing the Content state's process id to the interactor and returns
 * its nullable action.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class HandleContentStartAuthSession(
    private val logic: PhoneCallBusinessLogic,
    private val state: PhoneCall.State.Content
) {
    suspend operator fun invoke(): PhoneCall.Action? = logic.interactor.startAuthSession(state.processId)
}
