/*
 * Reads the Content state from the builder when invoked, hands it to the business logic's
 * showState and returns whatever that call returns.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.march.Out

internal class ShowContentState2(
    private val logic: PassportProfileBusinessLogic,
    private val builder: Out.Builder<PassportProfile.State.Content, PassportProfile.Action>
) {
    suspend operator fun invoke() = logic.showState(builder.state)
}
