/*
 * Shows the builder's Content state through the business logic; the state is read from the builder
 * at each invocation, not at construction.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.march.Out

internal class ShowContentState(
    private val logic: PassportProfileBusinessLogic,
    private val builder: Out.Builder<PassportProfile.State.Content, PassportProfile.Action>,
) {
    suspend operator fun invoke() = logic.showState(builder.state)
}
