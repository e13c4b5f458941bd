/*
 * Asks the interactor for the next available session option using the Content state's
 * nextSessionType, and returns the resulting action.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun contentNextSessionOption(
    logic: PhoneCallBusinessLogic,
    state: PhoneCall.State.Content
): PhoneCall.Action = logic.interactor.nextAvailableSessionOption(state.nextSessionType)
