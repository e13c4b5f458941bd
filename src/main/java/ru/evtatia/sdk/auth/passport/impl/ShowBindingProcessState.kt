/*
 * Reads the BindingProcess state from the builder each time it is invoked, passes it to the
 * business logic's showState and returns that call's result.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.march.Out

internal class ShowBindingProcessState(
    private val logic: PassportProfileBusinessLogic,
    private val builder: Out.Builder<PassportProfile.State.BindingProcess, PassportProfile.Action>
) {
    suspend operator fun invoke() = logic.showState(builder.state)
}
