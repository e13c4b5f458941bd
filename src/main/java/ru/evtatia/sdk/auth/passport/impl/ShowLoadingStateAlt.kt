/*
 * Reads the loading state from the builder when invoked and passes it to showState on the profile
 * logic.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.march.Out

internal class ShowLoadingStateAlt(
    private val logic: PassportProfileBusinessLogic,
    private val builder: Out.Builder<PassportProfile.State.Loading, PassportProfile.Action>
) {

    suspend operator fun invoke() = logic.showState(builder.state)
}
