package ru.evtatia.sdk.auth.qrAuth.success.impl

import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess.Action
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess.Effect
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Close hands the Close effect to the caller. */
internal class QrAuthSuccessBusinessLogic(
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        Action.Close -> Out(state) {
            output { showEffect(Effect.Close) }
            input(source)
        }
    }
}

/** The first source of the screen: shows the state being built and waits for the view's action. */
internal fun QrAuthInputLambda(
    dependencies: RuntimeViewModelDependencies<QrAuthSuccess.State, QrAuthSuccess.Action, QrAuthSuccess.Effect>,
    builder: Out.Builder<QrAuthSuccess.State, QrAuthSuccess.Action>,
): suspend () -> QrAuthSuccess.Action = { dependencies.showState(builder.state) }
