/*
 * Emits, through showEffect, the effect that opens the change-password confirmation dialog.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal suspend fun PassportProfileBusinessLogic.ShowChangePasswordConfirm() = showEffect(
    PassportProfile.Effect.ShowChangePasswordConfirmDialog
)
