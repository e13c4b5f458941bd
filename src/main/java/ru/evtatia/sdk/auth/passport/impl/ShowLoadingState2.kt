/*
 * On each invocation, takes the Loading state from the builder and shows it through the business
 * logic's showState.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.march.Out

internal class ShowLoadingState2(
    private val logic: PassportProfileBusinessLogic,
    private val builder: Out.Builder<PassportProfile.State.Loading, PassportProfile.Action>,
) {
    suspend operator fun invoke() = logic.showState(builder.state)
}
