/*
 * Hands the builder's current Error state to the business logic's showState on each invocation and
 * returns what showState returns.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.march.Out

internal class ShowErrorState(
    private val logic: PassportProfileBusinessLogic,
    private val builder: Out.Builder<PassportProfile.State.Error, PassportProfile.Action>,
) {
    suspend operator fun invoke() = logic.showState(builder.state)
}
