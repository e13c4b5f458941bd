/*
 * Reads the builder's Content state when invoked and passes it to the business logic's showState,
 * returning that call's result.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.march.Out

internal class ShowContentStateAgain(
    private val logic: PassportProfileBusinessLogic,
    private val builder: Out.Builder<PassportProfile.State.Content, PassportProfile.Action>,
) {
    suspend operator fun invoke() = logic.showState(builder.state)
}
