/*
 * Hands the builder's loading state, read at call time, to the profile logic's showState and
 * returns its result.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.march.Out

internal class ShowLoadingState3(
    private val logic: PassportProfileBusinessLogic,
    private val builder: Out.Builder<PassportProfile.State.Loading, PassportProfile.Action>
) {

    suspend operator fun invoke() = logic.showState(builder.state)
}
