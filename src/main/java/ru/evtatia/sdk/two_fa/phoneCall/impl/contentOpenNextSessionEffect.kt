/*
 * Emits a one-off OpenNextAvailableSession effect carrying the Content state's nextSessionType; it
 * returns nothing, so no action follows.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun contentOpenNextSessionEffect(
    logic: PhoneCallBusinessLogic,
    state: PhoneCall.State.Content
) {
    logic.showEffect(PhoneCall.Effect.OpenNextAvailableSession(state.nextSessionType))
}
