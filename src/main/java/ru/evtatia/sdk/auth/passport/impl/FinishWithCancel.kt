/*
 * Emits a FinishWithCancel effect through showEffect, carrying the failure taken from the given
 * error state.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal suspend fun PassportProfileBusinessLogic.FinishWithCancel(error: PassportProfile.State.Error) =
    showEffect(
        PassportProfile.Effect.FinishWithCancel(error.failure)
    )
