/*
 * Shows the builder's current Content state through logic.showState; the state is read at each
 * invoke, so later builder changes are included.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.march.Out

internal class ShowContentStateAfterSocialFailure(
    private val logic: PassportProfileBusinessLogic,
    private val builder: Out.Builder<PassportProfile.State.Content, PassportProfile.Action>
) {

    suspend operator fun invoke() = logic.showState(builder.state)
}
