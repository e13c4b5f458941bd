/*
 * Shows the state held by the given builder through showState; the builder's type parameter allows
 * only a Loading state here.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.march.Out

internal suspend fun PassportProfileBusinessLogic.ShowLoadingState(builder: Out.Builder<PassportProfile.State.Loading, PassportProfile.Action>) =
    showState(builder.state)
