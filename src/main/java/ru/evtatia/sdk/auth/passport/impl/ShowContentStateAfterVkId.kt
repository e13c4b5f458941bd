/*
 * Hands the builder's Content state to logic.showState and returns its result; the state is read
 * when invoked, not at construction.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.march.Out

internal class ShowContentStateAfterVkId(
    private val logic: PassportProfileBusinessLogic,
    private val builder: Out.Builder<PassportProfile.State.Content, PassportProfile.Action>
) {

    suspend operator fun invoke() = logic.showState(builder.state)
}
