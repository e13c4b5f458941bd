package ru.evtatia.sdk.march

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * What a feature's bootstrapper and business logic get from the runtime: [showState] shows a state
 * and waits for the next action of the view, [showEffect] sends a one-time effect, [source] waits
 * for the next action of the view.
 */
class RuntimeViewModelDependencies<STATE, ACTION, EFFECT>(
    val showState: suspend (STATE) -> ACTION,
    val showEffect: suspend (EFFECT) -> Unit,
    val source: suspend () -> ACTION,
)

private typealias Dependencies<S, A, E> = RuntimeViewModelDependencies<S, A, E>

/**
 * Runs one feature: starts from the [Out] of [bootstrapper], then for every action that a source of
 * the current Out returns asks the business logic for the next Out. The view reads [states] (the
 * last shown state), [effects] and [exceptions] (each value once) and sends its actions to
 * [handleAction]. The runtime runs on the main thread (viewModelScope).
 *
 * A source or output that throws is reported on [exceptions]; the state is kept and the runtime
 * waits for the next action of the view.
 */
class RuntimeViewModel<STATE : Any, ACTION : Any, EFFECT : Any>(
    featureName: String,
    bootstrapper: Dependencies<STATE, ACTION, EFFECT>.(Dependencies<STATE, ACTION, EFFECT>) -> Out<STATE, ACTION>,
    businessLogicFactory: Dependencies<STATE, ACTION, EFFECT>.(Dependencies<STATE, ACTION, EFFECT>) ->
        (STATE, ACTION) -> Out<STATE, ACTION>,
) : ViewModel() {

    private val viewActions = Channel<ACTION>(Channel.UNLIMITED)
    private val stateData = MutableLiveData<STATE>()
    private val effectChannel = Channel<EFFECT>(Channel.UNLIMITED)
    private val exceptionChannel = Channel<Throwable>(Channel.UNLIMITED)
    private val results = Channel<ACTION>(Channel.UNLIMITED)

    val states: LiveData<STATE> = stateData
    val effects: Flow<EFFECT> = effectChannel.receiveAsFlow()
    val exceptions: Flow<Throwable> = exceptionChannel.receiveAsFlow()

    private val dependencies = Dependencies<STATE, ACTION, EFFECT>(
        showState = { state ->
            stateData.value = state
            viewActions.receive()
        },
        showEffect = { effect -> effectChannel.send(effect) },
        source = { viewActions.receive() },
    )

    init {
        viewModelScope.launch(CoroutineName(featureName)) {
            val businessLogic = dependencies.businessLogicFactory(dependencies)
            var out = dependencies.bootstrapper(dependencies)
            while (true) {
                start(out)
                val action = results.receive()
                out = try {
                    businessLogic(out.state, action)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    exceptionChannel.send(e)
                    Out(out.state) { input(dependencies.source) }
                }
            }
        }
    }

    /** Passes an action of the view to the source that waits for it. */
    fun handleAction(action: ACTION) {
        viewActions.trySend(action)
    }

    private fun start(out: Out<STATE, ACTION>) {
        out.outputs.forEach { output ->
            viewModelScope.launch {
                try {
                    output()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    exceptionChannel.send(e)
                }
            }
        }
        out.sources.forEach { source ->
            viewModelScope.launch {
                val action = try {
                    source()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    exceptionChannel.send(e)
                    viewActions.receive()
                }
                results.send(action)
            }
        }
    }
}
