/*
 * Suspending step that shows the Loading state held by the given Out builder, read when invoked
 * rather than when constructed.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.march.Out

internal class ShowLoadingState4(
    private val logic: PassportProfileBusinessLogic,
    private val builder: Out.Builder<PassportProfile.State.Loading, PassportProfile.Action>
) {
    suspend operator fun invoke() = logic.showState(builder.state)
}
