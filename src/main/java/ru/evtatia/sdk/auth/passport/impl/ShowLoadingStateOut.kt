/*
 * Suspending step that passes the Out builder's Loading state to showState, read from the builder
 * on each invoke.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.march.Out

internal class ShowLoadingStateOut(
    private val logic: PassportProfileBusinessLogic,
    private val builder: Out.Builder<PassportProfile.State.Loading, PassportProfile.Action>
) {
    suspend operator fun invoke() = logic.showState(builder.state)
}
