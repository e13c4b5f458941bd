/*
 * Builds the view model for the two-factor entry point and brings back an earlier failure stored
 * in the SavedStateHandle. The factory picks the starting state, wraps it in a RuntimeViewModel
 * whose business logic uses the interactor, and then watches the states it emits. When it sees an
 * initial failure, it writes that failure back to the handle, so a recreated model starts in the
 * error state instead of loading content again.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.exception.Failure

class EntryPointViewModelFactory(
    private val config: Config,
    private val interactor: EntryPointInteractor,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    companion object {
        const val ENTRY_POINT = "EntryPoint"
        /**
         * Saved-state key, prefixed with the class name so it stays apart from other keys in the
         * same handle.
         */
        private val FAILURE = EntryPointViewModelFactory::class.java.name + ".failure"
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val failure: Failure? = handle[FAILURE]
        val state: EntryPoint.State
        // A stored failure means an earlier instance reached InitialError, so the new one starts
        // there with the same processId instead of Init.
        state = if (failure != null) {
            EntryPoint.State.InitialError(config.processId, failure)
        } else {
            EntryPoint.State.Init(config.processId)
        }

        val model = RuntimeViewModel<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>(
            ENTRY_POINT,
            {
                Out(state) {
                    input {
                        showState(this.state)
                    }
                    // Content is requested only from Init, so a restored error state is shown
                    // without a new getContent call.
                    if (state is EntryPoint.State.Init) {
                        input {
                            interactor.getContent(config.processId)
                        }
                    }
                }
            },
            {
                EntryPointBusinessLogic(
                    showState,
                    showEffect,
                    source,
                    interactor
                )
            }
        )

        // Keeps the initial failure in the saved state so it is restored on recreation
        model.states.observeForever { state ->
            when (state) {
                is EntryPoint.State.InitialError -> {
                    // Only InitialError writes the key; Init leaves any earlier stored value as it
                    // is.
                    handle[FAILURE] = state.failure
                }
                is EntryPoint.State.Init -> Unit
            }
        }

        return model as T
    }
}
