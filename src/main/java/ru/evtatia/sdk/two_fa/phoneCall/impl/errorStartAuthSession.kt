/*
 * Starts a new auth session from the Error state by passing its processId to the interactor,
 * returning its action.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun errorStartAuthSession(
    logic: PhoneCallBusinessLogic,
    state: PhoneCall.State.Error
): PhoneCall.Action = logic.interactor.startAuthSession(state.processId)
