/*
 * Emits, through showEffect, the effect that opens the change-phone confirmation dialog.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile

internal suspend fun PassportProfileBusinessLogic.ShowChangePhoneConfirm() = showEffect(
    PassportProfile.Effect.ShowChangePhoneConfirmDialog
)
