/*
 * Performs the same lookup as contentNextSessionOption, but reads nextSessionType from the Error
 * state.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun errorNextSessionOption(
    logic: PhoneCallBusinessLogic,
    state: PhoneCall.State.Error
): PhoneCall.Action = logic.interactor.nextAvailableSessionOption(state.nextSessionType)
