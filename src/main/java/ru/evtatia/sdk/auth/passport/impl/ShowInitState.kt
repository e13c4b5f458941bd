/*
 * Shows the state held by the given builder through showState; the builder's type allows only an
 * Init state.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.march.Out

internal suspend fun PassportProfileBusinessLogic.ShowInitState(builder: Out.Builder<PassportProfile.State.Init, PassportProfile.Action>) =
    showState(builder.state)
