/*
 * Wraps the failure carried by a TechnicalFail action in a ShowFailure effect and passes it to the
 * logic's showEffect, returning nothing.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class HandleConfirmShowTechnicalFailEffect(
    private val logic: PhoneCallBusinessLogic,
    private val action: PhoneCall.Action
) {
    suspend operator fun invoke() {
        // Precondition: the action must be TechnicalFail, or this cast throws ClassCastException.
        logic.showEffect(PhoneCall.Effect.ShowFailure((action as PhoneCall.Action.TechnicalFail).failure))
    }
}
