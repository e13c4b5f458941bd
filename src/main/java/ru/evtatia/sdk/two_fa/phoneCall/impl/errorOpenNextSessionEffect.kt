/*
 * Emits OpenNextAvailableSession with the Error state's nextSessionType; it yields no follow-up
 * action, unlike the action-returning functions.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun errorOpenNextSessionEffect(
    logic: PhoneCallBusinessLogic,
    state: PhoneCall.State.Error
) {
    logic.showEffect(PhoneCall.Effect.OpenNextAvailableSession(state.nextSessionType))
}
