/*
 * Wraps the failure of a StartChangeFailed action in a ShowFailure effect and passes that effect
 * to the business logic.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal class ShowStartChangeFailure(
    private val logic: PassportProfileBusinessLogic,
    private val action: PassportProfile.Action
) {
    suspend operator fun invoke() {
        // Any action other than StartChangeFailed makes this cast throw ClassCastException.
        PassportProfile.Effect.ShowFailure(
            (action as PassportProfile.Action.StartChangeFailed).failure
        ).let { effect -> logic.showEffect(effect) }
    }
}
